/*
 * Loads the user's projects page by page, ten at a time, into observableList. It tells the view
 * through uc when refreshing or loading more should stop and whether all pages are in. The refresh
 * command resets page to 1 and load-more increments it, both passing it to requestNetWork. A
 * failed later page is stepped back so the next load-more asks for it again. setLoadService must
 * be called before the first request completes, since completion switches it between the list and
 * the empty view.
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.kingja.loadsir.core.LoadService;
import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.http.BaseSubscriber;
import com.syvino.questionnaire.entity.Project;
import com.syvino.questionnaire.ui.callback.EmptyCallback;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ProjectViewModel extends ToolbarViewModel<QuestRepository> {
    public UIChangeObservable uc = new UIChangeObservable();
    int page = 1;
    LoadService loadService;

    public class UIChangeObservable {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
        /**
         * Carries a Boolean: true when the last page returned fewer than ten rows.
         */
        public SingleLiveEvent loadAllObservable = new SingleLiveEvent();
    }

    public ProjectViewModel(@NonNull Application application, QuestRepository model) {
        super(application, model);
    }

    public ObservableList<ProjectItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<ProjectItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_project);

    public void setLoadService(LoadService loadService) {
        this.loadService = loadService;
    }

    /**
     * Inside the callbacks, page is this parameter rather than the field, so each response is
     * judged by the page it asked for; only ProjectViewModel.this.page is stepped back on failure.
     */
    public void requestNetWork(int page) {
        // The page size 10 is also the threshold for the all-loaded flag below.
        model.getProject(page, 10, "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseSubscriber<BaseResponse<List<Project>>>() {
                    @Override
                    public void onNext(BaseResponse<List<Project>> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            if (null != response.getData()) {
                                if (page == 1) {
                                    observableList.clear();
                                }
                                for (Project project : response.getData()) {
                                    ProjectItemViewModel viewModel = new ProjectItemViewModel(ProjectViewModel.this, project);
                                    observableList.add(viewModel);
                                }
                                // For example, 7 rows gives true and 10 gives false, so a full
                                // page always allows one more load.
                                uc.loadAllObservable.setValue(response.getData().size() < 10);
                            }
                        } else {
                            // A failed page is given back, so the next load-more asks for it again.
                            if (page > 1) {
                                ProjectViewModel.this.page--;
                                uc.finishLoadmore.call();
                            }
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error on page 1 only ends the refresh; a later page is stepped back
                        // and its load-more indicator is ended.
                        if (page > 1) {
                            ProjectViewModel.this.page--;
                            uc.finishLoadmore.call();
                        } else {
                            uc.finishRefreshing.call();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The requested page picks which indicator to end: 1 ends the refresh, and
                        // any higher page ends the load-more.
                        if (page == 1) {
                            uc.finishRefreshing.call();
                        } else {
                            uc.finishLoadmore.call();
                        }
                        // Rows from earlier pages count, so an empty later page still shows the
                        // list.
                        if (observableList.size() > 0) {
                            loadService.showSuccess();
                        } else {
                            loadService.showCallback(EmptyCallback.class);
                        }
                    }
                });
    }

    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Resetting to 1 makes the response clear the list before adding the first page.
            page = 1;
            requestNetWork(page);
        }
    });

    public BindingCommand onLoadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The page is advanced before the request; failures step it back.
            page++;
            requestNetWork(page);

        }
    });



    public int getItemPosition(ProjectItemViewModel itemViewModel) {
        // Returns -1 when the row is not in the list.
        return observableList.indexOf(itemViewModel);
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setBackIconVisible(View.GONE);
        setTitleText("我的项目");
    }
}

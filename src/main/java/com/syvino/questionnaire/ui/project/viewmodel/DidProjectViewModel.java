/*
 * Loads one project's completed tasks page by page, twenty at a time, into observableList, and
 * lets a row submit its answer. setProject, setId and setLoadService must be called before
 * requestNetWork or initToolbar, because the request reads the project's status and the id, and
 * completion drives the load service. Refresh resets page to 1 and load-more increments it first.
 * requestNetWork clears the list only on page 1, steps page back when a later page fails, and
 * tells the view through uc when refreshing ends and whether everything is loaded. Each row is
 * built with the project's status, which controls its submit button.
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.kingja.loadsir.core.LoadService;
import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.http.BaseSubscriber;
import com.syvino.questionnaire.entity.FinishProject;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.ui.callback.EmptyCallback;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;
import com.syvino.questionnaire.utils.GsonUtil;


import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DidProjectViewModel extends ToolbarViewModel<QuestRepository> {
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * One-based page of the latest request; the refresh and load-more commands move it, and it is
     * stepped back when a page after the first fails.
     */
    int page = 1;
    long id;
    FinishProject project;

    LoadService loadService;

    public class UIChangeObservable {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
        /**
         * True when the last page returned fewer than twenty rows, meaning no further page is
         * expected.
         */
        public ObservableBoolean loadAllObservable = new ObservableBoolean(false);
    }

    public DidProjectViewModel(@NonNull Application application, QuestRepository model) {
        super(application, model);
    }

    public ObservableList<DidProjectItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<DidProjectItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_did_project);

    public void setProject(FinishProject project) {
        this.project = project;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLoadService(LoadService loadService) {
        this.loadService = loadService;
    }

    public void requestNetWork() {
        // The page size 20 is also the threshold for loadAllObservable below, so the two must
        // change together.
        model.getDidList(page, 20, "", id, project.getStatus())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseSubscriber<BaseResponse<List<TodoProject>>>() {
                    @Override
                    public void onNext(BaseResponse<List<TodoProject>> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            if (null != response.getData()) {
                                // page is the field, read when the response arrives, not a copy
                                // taken when the request was sent.
                                if (page == 1) {
                                    observableList.clear();
                                }
                                // For example, 13 rows gives true and 20 rows gives false, so a
                                // full page always permits one more load.
                                uc.loadAllObservable.set(response.getData().size() < 20);
                                for (TodoProject project : response.getData()) {
                                    // The loop variable shadows the project field, so the outer
                                    // instance is named explicitly to pass the project's own
                                    // status to each row.
                                    DidProjectItemViewModel viewModel = new DidProjectItemViewModel(DidProjectViewModel.this, project, DidProjectViewModel.this.project.getStatus());
                                    observableList.add(viewModel);
                                }
                            }
                        } else {
                            // A failed page is given back, so the next load-more asks for it again.
                            if (page > 1) {
                                page--;
                            }
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onComplete does not run, so the load service keeps its
                        // current state. A failed page is given back, as above.
                        if (page > 1) {
                            page--;
                        }
                        uc.finishRefreshing.call();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        uc.finishRefreshing.call();
                        // Rows kept from earlier pages count too, so the list is shown whenever
                        // any row remains and the empty callback only when none does.
                        if (observableList.size() > 0) {
                            loadService.showSuccess();
                        } else {
                            loadService.showCallback(EmptyCallback.class);
                        }
                    }
                });
    }

    /**
     * index is the row position taken when submit was clicked. The row itself is kept, since
     * other rows may leave before the answer arrives.
     */
    public void submitAnswer(final int index) {
        // The row is taken before the request is sent, so index must be a valid position in the
        // list at call time.
        final DidProjectItemViewModel item = observableList.get(index);
        List<String> ids = new ArrayList<>();
        // The server receives a JSON array holding this one task id as a string, for example 42
        // becomes ["42"].
        ids.add(String.valueOf(item.entity.get().getId()));
        model.submitAnswer(GsonUtil.toJson(ids)).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse.isSuccess()) {
                            // remove(Object) drops the captured row wherever it now sits; a failed
                            // submit leaves it in place and only shows the message.
                            observableList.remove(item);
                        }
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                });
    }
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Resetting to 1 makes the response clear the list before adding the new rows.
            page = 1;
            requestNetWork();
        }
    });

    public BindingCommand onLoadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The page is advanced before the request; a failed response or an error steps it
            // back.
            page++;
            requestNetWork();

        }
    });


    public int getItemPosition(DidProjectItemViewModel itemViewModel) {
        // Returns -1 when the row is no longer in the list.
        return observableList.indexOf(itemViewModel);
    }

    public void initToolbar() {
        // The title comes from the project, so setProject must run first.
        setRightTextVisible(View.GONE);
        setTitleText(project.getTitle());
    }
}

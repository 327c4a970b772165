/*
 * Loads a paged list of to-do projects from the repository for one pid and the current keyword,
 * and wraps each one in a row view model shown by a RecyclerView. A refresh sets page to 1 and
 * replaces the list, and a load-more raises page and appends to it. Each request reports back
 * through the SingleLiveEvents in uc and, once it completes, switches loadService between content
 * and the empty callback. setPid and setLoadService should be called before the first
 * requestNetWork, because every request sends pid and onComplete uses loadService directly.
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.kingja.loadsir.core.LoadService;
import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.http.BaseSubscriber;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.ui.callback.EmptyCallback;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TodoProjectViewModel extends ToolbarViewModel<QuestRepository> {
    /**
     * One-based page index sent with each request: refresh sets it to 1, load-more raises it, and
     * a failed load-more lowers it again.
     */
    int page = 1;
    /**
     * Sent with every request; it stays 0 until setPid is called.
     */
    long pid;
    /**
     * Read when each request is built, so a changed keyword takes effect on the next refresh or
     * load-more.
     */
    public ObservableField<String> keyword = new ObservableField<String>("");
    /**
     * Used without a null check in onComplete, so it must be set before the first request
     * finishes.
     */
    LoadService loadService;
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    //给RecyclerView添加ObservableList
    public ObservableList<TodoProjectItemViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<TodoProjectItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_todo_project);
    //Ui改变事件的观察者
    public class UIChangeObservable {
        /**
         * finishRefreshing and finishLoadmore stop the matching indicator, and loadAllObservable
         * carries a Boolean telling the view whether more pages remain.
         */
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
        public SingleLiveEvent loadAllObservable = new SingleLiveEvent<>();
        public SingleLiveEvent getRecordPermission = new SingleLiveEvent<>();
    }

    //刷新监听
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Resetting to 1 makes onNext clear the list instead of appending to it.
            page = 1;
            requestNetWork();
        }
    });
    //加载更多
    public BindingCommand onLoadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The counter advances before the request and is given back if the request fails.
            page++;
            requestNetWork();
        }
    });

    public TodoProjectViewModel(@NonNull Application application, QuestRepository repository) {
        super(application, repository);
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setLoadService(LoadService loadService) {
        this.loadService = loadService;
    }

    public void requestNetWork() {
        // Page size is fixed at 10, and onNext compares each returned page against that same 10.
        model.getTodoProject(page, 10, keyword.get(), pid)
                .compose(RxUtils.schedulersTransformer())         //线程调度
                .compose(RxUtils.exceptionTransformer())          // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)        //请求与ViewModel周期同步
                .subscribe(new BaseSubscriber<BaseResponse<List<TodoProject>>>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // page still holds the value this request used, so it tells a refresh from
                        // a load-more.
                        if (page == 1) {
                            uc.finishRefreshing.call();
                        } else {
                            uc.finishLoadmore.call();
                        }
                        // Checks the whole list, not just this page, so a load-more that returns
                        // nothing still shows content when earlier rows exist.
                        if (observableList.size() > 0) {
                            loadService.showSuccess();
                        } else {
                            loadService.showCallback(EmptyCallback.class);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<TodoProject>> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        if (listBaseResponse.isSuccess()) {
                            // Only a first page replaces the list; later pages are appended.
                            if (page == 1) {
                                observableList.clear();
                            }
                            // Each row keeps a reference to this view model so it can look up its
                            // own position. After the loop, a page with fewer than 10 items sets
                            // loadAllObservable to true; for example, 7 items on page 3 means
                            // there is no page 4.
                            for (TodoProject todoProject : listBaseResponse.getData()) {
                                TodoProjectItemViewModel itemViewModel = new TodoProjectItemViewModel(TodoProjectViewModel.this, todoProject);
                                //双向绑定动态添加Item
                                observableList.add(itemViewModel);
                            }
                            //判断是否还有更多数据
                            uc.loadAllObservable.setValue(listBaseResponse.getData().size() < 10);
                        } else {
                            // A failed page is given back, so the next load-more asks for it again.
                            if (page > 1) {
                                page--;
                                uc.finishLoadmore.call();
                            }
                            // The server message is shown for a failed response on any page.
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more gives its page back, as in onNext; a failed refresh
                        // only stops the refresh indicator.
                        if (page > 1) {
                            page--;
                            uc.finishLoadmore.call();
                        } else {
                            uc.finishRefreshing.call();
                        }
                    }
                });
    }

    public int getItemPosition(TodoProjectItemViewModel itemViewModel) {
        // Found by equality in the current list; the result is -1 once the row has been replaced
        // by a refresh.
        return observableList.indexOf(itemViewModel);
    }

    public void initToolbar() {
        // Hides the right-hand toolbar text and sets the title.
        setRightTextVisible(View.GONE);
        setTitleText("待做任务");
    }

}

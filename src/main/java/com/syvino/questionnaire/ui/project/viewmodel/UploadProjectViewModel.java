/*
 * Shows the projects waiting for upload from the local database and sends their collected answers
 * to the server. getUploadProject subscribes to a database Flowable and rebuilds the row list on
 * each emission, switching loadService between content and the empty callback. Row view models
 * call uploadProject after their files are uploaded. On a successful response the project is
 * written back with status 2 by inserting it again. getItemPosition lets a row find its current
 * index in the list.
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
import com.syvino.questionnaire.app.AppDatabase;
import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.http.BaseSubscriber;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.ui.callback.EmptyCallback;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class UploadProjectViewModel extends ToolbarViewModel<QuestRepository> {
    //给RecyclerView添加ObservableList
    public ObservableList<UploadProjectItemViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<UploadProjectItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_wait_upload);
    /**
     * Used without a null check in every emission, so it must be set before getUploadProject.
     */
    LoadService loadService;

    public UploadProjectViewModel(@NonNull Application application, QuestRepository repository) {
        super(application, repository);
    }

    public void setLoadService(LoadService loadService) {
        this.loadService = loadService;
    }

    /**
     * Each emission from the wait-upload query rebuilds the list from scratch. setLoadService must
     * be called first. The subscription ends when the view model is cleared.
     */
    public void getUploadProject() {
        // The query goes through the AppDatabase singleton and is subscribed on the io scheduler;
        // results arrive on the main thread.
        Flowable<List<TodoProject>> flowable = AppDatabase.getInstance(getApplication().getApplicationContext()).projectDao()
                .getAllWaitUpload();
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TodoProject>>() {
                    @Override
                    public void accept(List<TodoProject> todoProjects) throws Exception {
                        // Every emission creates new row objects, so getItemPosition returns -1
                        // for rows from an earlier emission.
                        observableList.clear();
                        if (todoProjects != null && todoProjects.size() > 0) {
                            for (TodoProject todoProject : todoProjects) {
                                UploadProjectItemViewModel itemViewModel = new UploadProjectItemViewModel(UploadProjectViewModel.this, todoProject);
                                //双向绑定动态添加Item
                                observableList.add(itemViewModel);
                            }
                        }
                        // A null or empty result shows the empty callback.
                        if (observableList.size() > 0) {
                            loadService.showSuccess();
                        } else {
                            loadService.showCallback(EmptyCallback.class);
                        }
                    }
                }));
        accept(disposable);
    }

    /**
     * 上传答案，成功后将本地项目状态置为已上传
     */
    public void uploadProject(final TodoProject item, long id, String answer_list, String location, String file) {
        // item is the row's project itself, since the list may be rebuilt before the response
        // arrives. It is read only on success.
        model.uploadAnswer(id, answer_list, location, file)
                .compose(RxUtils.schedulersTransformer())         //线程调度
                .compose(RxUtils.exceptionTransformer())          // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)        //请求与ViewModel周期同步
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse o) {
                        super.onNext(o);
                        if (o.isSuccess()) {
                            // The local row is updated only when the server reports success. The
                            // server message is shown in either case.
                            // Status 2 is written back by inserting the same object again.
                            item.setStatus(2);
                            Completable cmp = AppDatabase.getInstance(getApplication().getApplicationContext()).projectDao()
                                    .insert(item);
                            CompositeDisposable disposable = new CompositeDisposable();
                            disposable.add(cmp.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            KLog.e("updateProject  成功");
                                        }
                                    }));
                        }
                        // The server message is shown whether or not the upload succeeded.
                        ToastUtils.showShort(o.getMsg());
                    }
                });
    }

    public int getItemPosition(UploadProjectItemViewModel itemViewModel) {
        // Found by equality in the current list; the result is -1 when the row is not in it.
        return observableList.indexOf(itemViewModel);
    }

    public void initToolbar() {
        // Hides both the right-hand text and the back icon, then sets the title.
        setRightTextVisible(View.GONE);
        setBackIconVisible(View.GONE);
        setTitleText("待上传");
    }

}

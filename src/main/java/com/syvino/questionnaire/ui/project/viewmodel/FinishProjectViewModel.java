/*
 * Fetches, in one unpaged request, the finished tasks for a project id and rebuilds observableList
 * from them. requestNetWork stores the id in pid before the call, so every later row click
 * forwards that same id. A successful response replaces all rows; a failed one keeps the old rows
 * and shows the server message.
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.http.BaseSubscriber;
import com.syvino.questionnaire.entity.FinishProject;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FinishProjectViewModel extends ToolbarViewModel<QuestRepository> {

    /**
     * Project id from the latest requestNetWork call; each row reads it when clicked.
     */
    long pid;

    public FinishProjectViewModel(@NonNull Application application, QuestRepository model) {
        super(application, model);
    }

    public ObservableList<FinishProjectItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<FinishProjectItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_finish_project);

    public void requestNetWork(long id) {
        // Stored before the request, so the id is kept even when the call fails.
        this.pid = id;
        model.getFinishProject(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseSubscriber<BaseResponse<List<FinishProject>>>() {
                    @Override
                    public void onNext(BaseResponse<List<FinishProject>> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Cleared only once the response arrives, so the old rows stay visible
                            // while the request is in flight.
                            observableList.clear();
                            for (FinishProject entity : response.getData()) {
                                FinishProjectItemViewModel viewModel = new FinishProjectItemViewModel(FinishProjectViewModel.this, entity);
                                observableList.add(viewModel);
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    public int getItemPosition(FinishProjectItemViewModel itemViewModel) {
        // Returns -1 when the row is not in the list.
        return observableList.indexOf(itemViewModel);
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setTitleText("已做任务");
    }
}

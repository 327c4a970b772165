/*
 * Backs one row of the completed-task list: it holds the task, uses the status passed in to decide
 * whether submit is shown and whether the opened task may be edited, and handles the row's clicks.
 * Submit hands the parent's submitAnswer the row's current index. A row click first asks for
 * audio, location and storage permissions. Once all are granted, it publishes the task and its
 * edit flag as a Bundle on RxBus for whichever subscriber opens it.
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.syvino.questionnaire.entity.TodoProject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class DidProjectItemViewModel extends ItemViewModel<DidProjectViewModel> {
    public ObservableField<TodoProject> entity = new ObservableField<>();

    public ObservableBoolean showSubmit = new ObservableBoolean(true);

    boolean isEdit = false;

    public DidProjectItemViewModel(@NonNull DidProjectViewModel viewModel, TodoProject entity, int status) {
        super(viewModel);
        this.entity.set(entity);
        // Status 1 is the only value that shows the submit button.
        showSubmit.set(status==1);
        // Status 1 or 4 marks the task editable; any other value, for example 2, puts false into
        // the bundle.
        isEdit = status==4||status==1;
    }

    public BindingCommand submitClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.submitAnswer(getPosition());
        }
    });

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The current activity must be a FragmentActivity, or this cast fails before any
            // permission is requested.
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) AppManager.getAppManager().currentActivity());
            rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // RxPermissions emits true here only when every requested permission
                            // is granted; a single refusal gives false and the toast instead.
                            if (aBoolean) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("project", entity.get());
                                bundle.putBoolean("isEdit", isEdit);
                                RxBus.getDefault().post(bundle);
                            } else {
                                ToastUtils.showShort("权限被拒绝");
                            }
                        }
                    });

        }
    });

    public int getPosition() {
        // Looks the row up in the parent list on each call, so the index follows removals above it
        // and is -1 once the row is gone.
        return viewModel.getItemPosition(this);
    }
}

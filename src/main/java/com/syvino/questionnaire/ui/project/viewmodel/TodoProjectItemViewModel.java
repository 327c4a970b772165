/*
 * Backs one row of the to-do project list; on the edit tap it asks at runtime for audio recording,
 * fine location and external storage permissions before handing the project on. The project is not
 * opened here: it is posted on RxBus inside a Bundle under the key "project", and a subscriber for
 * Bundle events acts on it.
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import android.Manifest;
import android.os.Bundle;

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

public class TodoProjectItemViewModel extends ItemViewModel<TodoProjectViewModel> {
    //TodoItemViewModel可以拿到TodoViewModel的引用，这样就可以操作TodoViewModel里的方法和变量
    public ObservableField<TodoProject> entity = new ObservableField<>();

    public TodoProjectItemViewModel(TodoProjectViewModel viewModel, TodoProject entity) {
        super(viewModel);
        this.entity.set(entity);
    }

    public BindingCommand editClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The current activity is cast to FragmentActivity because RxPermissions needs one to
            // host its request.
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) AppManager.getAppManager().currentActivity());
            // This request emits a single Boolean that is true only when all three permissions are
            // granted, so one denial shows the toast and posts nothing.
            rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("project", entity.get());
                        RxBus.getDefault().post(bundle);
                    } else {
                        ToastUtils.showShort("权限被拒绝");
                    }
                }
            });
        }
    });

    //这里可以获得他的位置
    public int getPosition() {
        return viewModel.getItemPosition(this);
    }

}

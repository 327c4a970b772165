/*
 * Backs one finished-task row: a click opens DIdProjectActivity with the row's project under
 * "project" and the parent's pid under "id".
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.syvino.questionnaire.entity.FinishProject;
import com.syvino.questionnaire.ui.project.DIdProjectActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FinishProjectItemViewModel extends ItemViewModel<FinishProjectViewModel> {
    public ObservableField<FinishProject> entity = new ObservableField<>();

    public FinishProjectItemViewModel(@NonNull FinishProjectViewModel viewModel, FinishProject entity) {
        super(viewModel);
        this.entity.set(entity);
    }

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putParcelable("project", entity.get());
            // pid is the id the parent last passed to requestNetWork, and 0 before any call.
            bundle.putLong("id", viewModel.pid);
            viewModel.startActivity(DIdProjectActivity.class, bundle);
        }
    });

    public int getPosition() {
        // Returns -1 when the row is not in the parent list.
        return viewModel.getItemPosition(this);
    }
}

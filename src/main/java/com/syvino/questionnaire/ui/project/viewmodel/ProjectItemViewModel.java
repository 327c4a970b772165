package com.syvino.questionnaire.ui.project.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.syvino.questionnaire.entity.Project;
import com.syvino.questionnaire.ui.project.FinishProjectActivity;
import com.syvino.questionnaire.ui.project.TodoProjectActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ProjectItemViewModel extends ItemViewModel<ProjectViewModel> {
    public ObservableField<Project> entity = new ObservableField<>();

    public ProjectItemViewModel(@NonNull ProjectViewModel viewModel, Project entity) {
        super(viewModel);
        this.entity.set(entity);
    }

    public BindingCommand finishClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The id is read from the entity at click time, so the row must hold a project by
            // then.
            bundle.putLong("id", entity.get().getId());
            viewModel.startActivity(FinishProjectActivity.class, bundle);
        }
    });

    public BindingCommand todoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putLong("id", entity.get().getId());
            viewModel.startActivity(TodoProjectActivity.class, bundle);
        }
    });

    public int getPosition() {
        // Returns -1 when the row is not in the parent list.
        return viewModel.getItemPosition(this);
    }
}

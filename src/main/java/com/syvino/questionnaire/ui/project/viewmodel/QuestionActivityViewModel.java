/*
 * Sets up the question screen's toolbar: the title comes from the given task, the right-hand text
 * is hidden, and the back button behaves like the system back key.
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

public class QuestionActivityViewModel extends ToolbarViewModel<QuestRepository> {

    public QuestionActivityViewModel(@NonNull Application application, QuestRepository model) {
        super(application, model);
    }

    public void initToolbar(TodoProject todoProject) {
        //初始化标题
        String name = todoProject.getTitle();
        setRightTextVisible(View.GONE);
        setTitleText(name);
    }

    @Override
    protected void backOnClick() {
        onBackPressed();
    }
}

/*
 * Hosts the feedback screen. FeedbackViewModel is built through the app's ViewModelFactory, bound
 * to the activity_feedback layout as viewModel, and asked to set up its toolbar after the base
 * data setup.
 */
package com.syvino.questionnaire.ui.user;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.ActivityFeedbackBinding;
import com.syvino.questionnaire.ui.user.viewmodel.FeedbackViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackViewModel> {

    @Override
    public FeedbackViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // ViewModelProviders keeps one instance per activity scope, so a recreated activity gets
        // the existing view model back instead of a new one.
        return ViewModelProviders.of(this, factory).get(FeedbackViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

/*
 * Shows the finished-project list for one project id and keeps it current. initParam reads the id
 * from the intent extras and initData uses it for the first request. onRestart reuses it to
 * request again, so coming back from another activity reloads the data.
 */
package com.syvino.questionnaire.ui.project;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.ActivityFinishProjectBinding;
import com.syvino.questionnaire.ui.project.viewmodel.FinishProjectViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class FinishProjectActivity extends BaseActivity<ActivityFinishProjectBinding, FinishProjectViewModel> {


    /**
     * Defaults to 0; Bundle.getLong also returns 0 when the id extra is absent.
     */
    long pid = 0L;

    @Override
    public FinishProjectViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(FinishProjectViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        pid = bundle.getLong("id");
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
        viewModel.requestNetWork(pid);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity comes back after being stopped, not on first
        // launch, so it does not repeat the request made in initData.
        viewModel.requestNetWork(pid);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_finish_project;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

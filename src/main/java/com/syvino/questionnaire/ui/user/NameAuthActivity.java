/*
 * Hosts the NameAuth screen. NameAuthViewModel is built through the app's ViewModelFactory, bound
 * to activity_name_auth as viewModel, and its toolbar is set up after the base data setup.
 */
package com.syvino.questionnaire.ui.user;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.ActivityNameAuthBinding;
import com.syvino.questionnaire.ui.user.viewmodel.NameAuthViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class NameAuthActivity extends BaseActivity<ActivityNameAuthBinding, NameAuthViewModel> {

    @Override
    public NameAuthViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // Going through ViewModelProviders scopes the view model to this activity, so it survives
        // configuration changes such as rotation.
        return ViewModelProviders.of(this, factory).get(NameAuthViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_name_auth;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

package com.syvino.questionnaire.ui.user;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.ActivityRegisterBinding;
import com.syvino.questionnaire.ui.user.viewmodel.RegisterViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Registration and password reset share this screen. The "type" extra picks one: 0 registers, 1
 * resets the password.
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> {

    private int type;

    @Override
    public RegisterViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(RegisterViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initData() {
        super.initData();
        // The type must be set before initToolbar, which reads it for the title.
        viewModel.setType(type);
        viewModel.initToolbar();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

/*
 * Hosts the password-change screen. ModifyPswViewModel is created through the app's
 * ViewModelFactory, bound to activity_modity_psw as viewModel, and told to build its toolbar
 * during data setup; parameter setup adds nothing beyond the base class.
 */
package com.syvino.questionnaire.ui.user;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.ActivityModityPswBinding;
import com.syvino.questionnaire.ui.user.viewmodel.ModifyPswViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ModifyPswActivity extends BaseActivity<ActivityModityPswBinding, ModifyPswViewModel> {

    @Override
    public ModifyPswViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(ModifyPswViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();


    }


    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The binding class ActivityModityPswBinding is generated from this layout resource, so
        // renaming one means renaming the other.
        return R.layout.activity_modity_psw;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

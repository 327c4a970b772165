/*
 * Displays the activity_about layout with the shared toolbar view model, and sets that toolbar's
 * title once the base class's data setup has run.
 */
package com.syvino.questionnaire.ui.user;

import android.os.Bundle;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.databinding.ActivityAboutBinding;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, ToolbarViewModel> {

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("关于");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        // Layout expressions reach the view model through this binding variable.
        return BR.viewModel;
    }
}

/*
 * Displays a web page, taking the toolbar title from the "title" extra and the page address from
 * the "url" extra, as the links in FirstDialog supply them.
 */
package com.syvino.questionnaire.ui;

import android.os.Bundle;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.databinding.ActivityWebviewBinding;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class WebViewActivity extends BaseActivity<ActivityWebviewBinding, ToolbarViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Both extras are read from the starting Intent each time initData runs.
        viewModel.setTitleText(getIntent().getStringExtra("title"));
        binding.webview.loadUrl(getIntent().getStringExtra("url"));
    }
}

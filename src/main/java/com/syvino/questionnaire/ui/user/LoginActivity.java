/*
 * Hosts the login screen backed by LoginViewModel. On launch it shows an agreement dialog until
 * the answer is stored in a separate preference file. It also turns the back button into a
 * press-twice-to-exit gesture, timed against the previous press.
 */
package com.syvino.questionnaire.ui.user;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.ActivityLoginBinding;
import com.syvino.questionnaire.ui.FirstDialog;
import com.syvino.questionnaire.ui.user.viewmodel.LoginViewModel;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Time of the last back press that showed the hint; starting at 0 means the first press always
     * shows it.
     */
    private long lastEventTime = 0;
    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    private static int TIME_TO_WAIT = 3000; // 3 sec


    @Override
    public LoginViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(LoginViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
        // The agreement is kept in its own "first" preferences, so logging out (which clears the
        // default ones) does not ask again. Cancel closes the app.
        if (!SPUtils.getInstance("first").getBoolean("agreed")) {
            new FirstDialog(this, positive -> {
                if (positive) {
                    SPUtils.getInstance("first").put("agreed", true);
                } else {
                    AppManager.getAppManager().AppExit();
                }
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // 双击退出
        long currentTime = System.currentTimeMillis();
        // Example: presses at t=10000 and t=12500 are 2500 apart, which is not over 3000, so the
        // second one exits; a gap of 3500 only shows the hint again and restarts the window.
        if (currentTime - lastEventTime > TIME_TO_WAIT) {
            ToastUtils.showShort("再按一次退出");
            lastEventTime = currentTime;
        } else {
            // AppExit closes the whole app through the framework's activity manager, not just this
            // screen.
            AppManager.getAppManager().AppExit();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

/*
 * Shows the user tab. During data setup it attaches the included toolbar as the host activity's
 * action bar. It then passes free internal storage and total cache size to UserViewModel and asks
 * it to load user info. When the view model fires its clean-cache trigger, a confirmation dialog
 * appears; confirming clears the cache and resets the size label on the binding.
 */
package com.syvino.questionnaire.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.FragmentUserBinding;
import com.syvino.questionnaire.ui.user.viewmodel.UserViewModel;
import com.syvino.questionnaire.utils.CacheUtil;
import com.syvino.questionnaire.utils.SDCardUtil;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public class UserFragment extends BaseFragment<FragmentUserBinding, UserViewModel> {
    @Override
    public UserViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(UserViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.include.toolbar);
        viewModel.initToolbar();
        viewModel.setUnuseMem(SDCardUtil.getRomAvailableSize(getActivity()));
        // A failure while measuring the cache only prints a stack trace; loading user info below
        // still runs.
        try {
            viewModel.setCacheSize(CacheUtil.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewModel.getUserInfo();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听清理缓存确认弹窗
        viewModel.uc.showCleanConfirmDialogObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                MaterialDialogUtils.showBasicDialog(getActivity(),
                        "清理缓存",
                        "确定清理全部缓存？").onAny(((dialog, action) -> {
                    // Only the positive button clears the cache; any other action changes nothing.
                    if (action == DialogAction.POSITIVE) {
                        CacheUtil.clearAllCache(getActivity());
                        // The label is written directly on the binding rather than through the
                        // view model's cache size.
                        binding.tvCacheSize.setText("0.0B");
                    }
                })).show();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_user;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}

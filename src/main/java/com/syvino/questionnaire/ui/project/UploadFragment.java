/*
 * Shows the list loaded by UploadProjectViewModel. initData wraps recyclerView in a LoadSir load
 * service and installs the included toolbar as the host activity's action bar. It then has the
 * view model set up its toolbar, take the load service and call getUploadProject.
 */
package com.syvino.questionnaire.ui.project;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.FragmentUploadBinding;
import com.syvino.questionnaire.ui.project.viewmodel.UploadProjectViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class UploadFragment extends BaseFragment<FragmentUploadBinding, UploadProjectViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_upload;

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UploadProjectViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel，如果不重写该方法，则默认会调用 ViewModelProviders.of(this).get(UploadProjectViewModel.class) 创建
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this,factory).get(UploadProjectViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        LoadService loadService = LoadSir.getDefault().register(binding.recyclerView, null);
        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.include.toolbar);
        // This runs after the included toolbar has become the support action bar. The cast above
        // succeeds only when the host is an AppCompatActivity.
        viewModel.initToolbar();
        viewModel.setLoadService(loadService);
        viewModel.getUploadProject();

    }
}

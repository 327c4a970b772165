/*
 * Project list screen hosted as a fragment. It sets the fragment's toolbar as the host activity's
 * action bar, wraps the refresh layout in a LoadSir service, and asks ProjectViewModel for the
 * first request. The view model drives the refresh layout through three LiveData events:
 * pull-to-refresh done, load-more done, and all data loaded. The host activity must be an
 * AppCompatActivity because initData casts it to one.
 */
package com.syvino.questionnaire.ui.project;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.FragmentProjectBinding;
import com.syvino.questionnaire.ui.project.viewmodel.ProjectViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 项目
 */
public class ProjectFragment extends BaseFragment<FragmentProjectBinding, ProjectViewModel> {

    @Override
    public void initData() {
        super.initData();
        //初始化刷新控件
        LoadService loadService = LoadSir.getDefault().register(binding.refreshLayout, null);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.include.toolbar);
        // Called only after the toolbar from the included layout has been installed as the host's
        // action bar.
        viewModel.initToolbar();
        viewModel.setLoadService(loadService);
        // The load service is handed over before this first request, which passes 1.
        viewModel.requestNetWork(1);
    }

    @Override
    public ProjectViewModel initViewModel() {
        // The shared factory is built from the activity's Application. The ViewModel itself is
        // scoped to this fragment because ViewModelProviders.of receives the fragment.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(ProjectViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听下拉刷新完成
        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishRefresh();
            }
        });
        //监听上拉加载完成
        viewModel.uc.finishLoadmore.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishLoadMore();
            }
        });
        //监听加载完所有数据
        viewModel.uc.loadAllObservable.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The event value is cast to Boolean. True puts the refresh layout into its
                // no-more-data state, and false lets loading more resume.
                Boolean isNoMore = (Boolean) o;
                binding.refreshLayout.setNoMoreData(isNoMore);
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_project;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}

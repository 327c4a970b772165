/*
 * Shows one finished project with pull-to-refresh and paging, and hands all data work to
 * DidProjectViewModel. initData wraps the refresh layout in a LoadSir service and gives the view
 * model the project and id intent extras and that service. It then starts the first network
 * request. initViewObservable links the view model's UI events back to the refresh layout: ending
 * a refresh or load-more, and turning load-more off once everything is loaded.
 */
package com.syvino.questionnaire.ui.project;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.ActivityDidProjectBinding;
import com.syvino.questionnaire.entity.FinishProject;
import com.syvino.questionnaire.ui.project.viewmodel.DidProjectViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class DIdProjectActivity extends BaseActivity<ActivityDidProjectBinding, DidProjectViewModel> {


    @Override
    public DidProjectViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(DidProjectViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        LoadService loadService = LoadSir.getDefault().register(binding.refreshLayout, null);
        FinishProject project = getIntent().getParcelableExtra("project");
        viewModel.setProject(project);
        // A missing id extra falls back to 0.
        viewModel.setId(getIntent().getLongExtra("id", 0));
        viewModel.initToolbar();
        viewModel.setLoadService(loadService);
        // The request is made last, after the project, id, toolbar and load service have been set
        // on the view model.
        viewModel.requestNetWork();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishRefresh();
            }
        });
        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishLoadMore();
            }
        });
        // loadAllObservable is an ObservableBoolean. When it turns true, load-more is disabled,
        // and when it goes back to false, load-more is enabled again.
        viewModel.uc.loadAllObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableBoolean ob = (ObservableBoolean) sender;
                binding.refreshLayout.setEnableLoadMore(!ob.get());
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_did_project;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

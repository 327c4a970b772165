package com.syvino.questionnaire.ui.project;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.ActivityTodoProjectBinding;
import com.syvino.questionnaire.ui.project.viewmodel.TodoProjectViewModel;
import com.syvino.questionnaire.utils.SoftKeyboardUtil;

import me.goldze.mvvmhabit.base.BaseActivity;

public class TodoProjectActivity extends BaseActivity<ActivityTodoProjectBinding, TodoProjectViewModel> {

    /**
     * Holds the intent extra "id"; it stays 0 until initParam reads it.
     */
    long pid=0;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_todo_project;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public TodoProjectViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel，如果不重写该方法，则默认会调用 ViewModelProviders.of(this).get(TodoProjectViewModel.class) 创建
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(TodoProjectViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        // getExtras() is not null-checked, so the activity must be started with extras; a missing
        // "id" key reads as 0.
        pid = getIntent().getExtras().getLong("id");
    }

    @Override
    public void initData() {
        super.initData();
        // Registers refreshLayout with LoadSir to get the service the view model uses to switch
        // that area between load states. The null argument means no reload callback.
        LoadService loadService = LoadSir.getDefault().register(binding.refreshLayout, null);
        viewModel.initToolbar();
        viewModel.setPid(pid);
        viewModel.setLoadService(loadService);
        // setPid and setLoadService run before requestNetWork, so both are in place for the first
        // request.
        viewModel.requestNetWork();
        initSearchEt();
    }
    private void initSearchEt() {
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action reloads the list from its first page, and returning
                // true consumes it. Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SoftKeyboardUtil.hideSoftKeyboard(TodoProjectActivity.this, binding.etSearch);
                    viewModel.onRefreshCommand.execute();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听下拉刷新完成
        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefresh();
            }
        });
        //监听上拉加载完成
        viewModel.uc.finishLoadmore.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishLoadMore();
            }
        });
        //监听加载全部数据
        viewModel.uc.loadAllObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loadAll) {
                // When loadAll is true, further load-more is disabled; when it is false, load-more
                // is enabled again.
                binding.refreshLayout.setNoMoreData(loadAll);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

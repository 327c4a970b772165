package com.syvino.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.ui.project.viewmodel.TodoProjectViewModel;

/**
 * Base binding for activity_todo_project: toolbar include, search field, and the refreshable task
 * list, bound to TodoProjectViewModel.
 */
public abstract class ActivityTodoProjectBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once by the constructor, so callers can attach listeners or
   * adapters right after inflate.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected TodoProjectViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable slots with it;
   * the views are stored as given.
   */
  protected ActivityTodoProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LayoutToolbarBinding include, RecyclerView list,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.include = include;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable TodoProjectViewModel viewModel);

  @Nullable
  public TodoProjectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTodoProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so each three-argument call ends in inflateInternal
    // with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodoProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTodoProjectBinding>inflateInternal(inflater, R.layout.activity_todo_project, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodoProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodoProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root is detached, and the caller attaches it.
    return ViewDataBinding.<ActivityTodoProjectBinding>inflateInternal(inflater, R.layout.activity_todo_project, null, false, component);
  }

  public static ActivityTodoProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodoProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_todo_project layout.
    return (ActivityTodoProjectBinding)bind(component, view, R.layout.activity_todo_project);
  }
}

/*
 * Declares the binding for the activity_did_project layout. It exposes the included toolbar
 * binding, a recycler view and a SmartRefreshLayout, and keeps a DidProjectViewModel for
 * subclasses to bind. Static inflate and bind factories all resolve R.layout.activity_did_project
 * through ViewDataBinding, and the shorter overloads substitute DataBindingUtil's default
 * component.
 */
package com.syvino.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvino.questionnaire.R;
import com.syvino.questionnaire.ui.project.viewmodel.DidProjectViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDidProjectBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout. The view model's toolbarViewModel is pushed into it.
   */
  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel runs, and getViewModel hands back this same reference.
   */
  @Bindable
  protected DidProjectViewModel mViewModel;

  protected ActivityDidProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding include, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the model and request a rebind. That rebind later wires the list, the
   * toolbar and the refresh commands from the model.
   */
  public abstract void setViewModel(@Nullable DidProjectViewModel viewModel);

  @Nullable
  public DidProjectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDidProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDidProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so with attachToRoot true the inflated layout
    // is added to root.
    return ViewDataBinding.<ActivityDidProjectBinding>inflateInternal(inflater, R.layout.activity_did_project, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDidProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDidProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDidProjectBinding>inflateInternal(inflater, R.layout.activity_did_project, null, false, component);
  }

  public static ActivityDidProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDidProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must have been inflated from activity_did_project.
    return (ActivityDidProjectBinding)bind(component, view, R.layout.activity_did_project);
  }
}

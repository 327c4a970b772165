/*
 * Declares the abstract binding for activity_name_auth that callers hold: a public handle to the
 * included toolbar binding, a bindable view model slot and static factories. The inflate overloads
 * inflate the layout through ViewDataBinding.inflateInternal, while bind wraps a view that is
 * already inflated. Overloads without a component pass the default one from DataBindingUtil. The
 * concrete subclass supplies setViewModel, which stores into mViewModel and schedules a rebind.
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

import com.syvino.questionnaire.R;
import com.syvino.questionnaire.ui.user.viewmodel.NameAuthViewModel;

/**
 * Base binding for activity_name_auth: the included toolbar, the name and ID number fields and
 * the submit button, bound to NameAuthViewModel.
 */
public abstract class ActivityNameAuthBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout, not a plain view; the subclass constructor passes it
   * in.
   */
  @NonNull
  public final LayoutToolbarBinding include;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected NameAuthViewModel mViewModel;

  /**
   * _localFieldCount sizes the slots ViewDataBinding keeps for observable values; the subclass
   * passes 3.
   */
  protected ActivityNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
  }

  public abstract void setViewModel(@Nullable NameAuthViewModel viewModel);

  @Nullable
  public NameAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNameAuthBinding>inflateInternal(inflater, R.layout.activity_name_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is detached, so the caller must
    // attach it, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNameAuthBinding>inflateInternal(inflater, R.layout.activity_name_auth, null, false, component);
  }

  public static ActivityNameAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_name_auth layout.
    return (ActivityNameAuthBinding)bind(component, view, R.layout.activity_name_auth);
  }
}

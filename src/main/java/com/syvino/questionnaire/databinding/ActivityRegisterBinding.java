/*
 * Declares the abstract binding for activity_register: public handles to the views that carry ids,
 * the included toolbar binding, a bindable RegisterViewModel slot and static factories. The
 * inflate overloads inflate activity_register through ViewDataBinding.inflateInternal, and bind
 * wraps an existing root. Overloads without a component pass the default one from DataBindingUtil.
 * The concrete subclass hands every view to the constructor and implements setViewModel.
 */
package com.syvino.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.R;
import com.syvino.questionnaire.ui.user.viewmodel.RegisterViewModel;

/**
 * Binding for the activity_register layout, shared by registration and password reset. The
 * mobile, password and confirm fields have no id and stay inside the implementation.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Every public field is final, set once in the constructor and annotated non-null, so callers
   * can use it directly after inflate or bind.
   */
  @NonNull
  public final AppCompatEditText appCompatEditText;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  /**
   * Binding of the included toolbar layout rather than a view.
   */
  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final LinearLayoutCompat llForm;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The parameters arrive in the same order as the fields; _localFieldCount is handed to
   * ViewDataBinding to size its slots for observable values.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText appCompatEditText, AppCompatButton btnRegister,
      ConstraintLayout constraintLayout13, LayoutToolbarBinding include, LinearLayoutCompat llForm,
      TextView textView, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatEditText = appCompatEditText;
    this.btnRegister = btnRegister;
    this.constraintLayout13 = constraintLayout13;
    this.include = include;
    this.llForm = llForm;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component sends every three-argument call through the one overload that
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and the
    // caller must attach it.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of an inflated activity_register layout; the cast assumes the
    // returned binding is of this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}

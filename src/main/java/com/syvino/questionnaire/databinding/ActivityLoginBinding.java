/*
 * Abstract binding for the login screen that holds a final reference to every view with an id,
 * including the toolbar layout as a nested LayoutToolbarBinding. A generated subclass maps the
 * views, passes them to the protected constructor and implements setViewModel with a
 * LoginViewModel. Callers get an instance through inflate or bind. These resolve
 * R.layout.activity_login with DataBindingUtil's default component unless a deprecated overload
 * receives one.
 */
package com.syvino.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.R;
import com.syvino.questionnaire.ui.user.viewmodel.LoginViewModel;

/**
 * Binding for the activity_login layout: account and password fields, the login button, the
 * register and forgot-password texts and the included toolbar.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appCompatImageView3;

  @NonNull
  public final TextView appCompatTextView15;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  /**
   * This is a child binding rather than a view, so the toolbar's own views and variables are
   * reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final LinearLayout linearLayoutCompat2;

  /**
   * Declared as ImageView, as is textView2 below, despite the names.
   */
  @NonNull
  public final ImageView textView;

  @NonNull
  public final ImageView textView2;

  /**
   * Null until a model is set; getViewModel returns it unchanged.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Parameters run in the same alphabetical order as the fields. A subclass must pass its views in
   * exactly this order, because several share a type and a swap would still compile.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appCompatImageView3, TextView appCompatTextView15, Button btnLogin,
      ConstraintLayout constraintLayout13, ConstraintLayout constraintLayout14, EditText etMobile,
      EditText etPassword, LayoutToolbarBinding include, LinearLayout linearLayoutCompat2,
      ImageView textView, ImageView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatTextView15 = appCompatTextView15;
    this.btnLogin = btnLogin;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.include = include;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.textView = textView;
    this.textView2 = textView2;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller adds the returned root to a container or passes
    // it to setContentView.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view looks it up by layout id, so the view must come from
    // activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

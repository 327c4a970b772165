/*
 * Holds the kind and address views of an attachment row and the question model behind them, and
 * makes or attaches the binding for that layout. Every inflate and bind overload ends in a call
 * with R.layout.item_project_file; the shorter ones add DataBindingUtil.getDefaultComponent().
 * ItemProjectFileBindingImpl stores the model through setViewModel. On rebind it sets tvUrl to the
 * entity's url and tvType to one of three labels: type 1 and type 2 pick the first two, and any
 * other value picks the third. With no entity the type reads as 0, so the row still shows the
 * third label.
 */
package com.syvino.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.R;
import com.syvino.questionnaire.ui.project.viewmodel.QuestionItemViewModel;

/**
 * Base binding for item_project_file: one attachment of a question, its kind and address; the
 * whole row is clickable. Bound to QuestionItemViewModel.
 */
public abstract class ItemProjectFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUrl;

  /**
   * Written by the subclass's setViewModel, which also marks the bindings dirty and moves the
   * listener to the new model's entity field.
   */
  @Bindable
  protected QuestionItemViewModel mViewModel;

  protected ItemProjectFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvType, TextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
    this.tvUrl = tvUrl;
  }

  public abstract void setViewModel(@Nullable QuestionItemViewModel viewModel);

  @Nullable
  public QuestionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemProjectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectFileBinding>inflateInternal(inflater, R.layout.item_project_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProjectFileBinding>inflateInternal(inflater, R.layout.item_project_file, null, false, component);
  }

  public static ItemProjectFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_project_file layout.
    return (ItemProjectFileBinding)bind(component, view, R.layout.item_project_file);
  }
}

/*
 * Holds the two text views of a finished-task row and the model that fills them, and makes or
 * attaches the binding for that layout. Every inflate and bind overload ends in a call with
 * R.layout.item_finish_project; the shorter ones only add DataBindingUtil.getDefaultComponent().
 * ItemFinishProjectBindingImpl passes the views into the constructor, stores the model through
 * setViewModel and writes the title and count on the next rebind. Until a model with an entity is
 * set, a rebind shows no title and the count "0", because the number stays 0 before
 * String.valueOf.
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
import com.syvino.questionnaire.ui.project.viewmodel.FinishProjectItemViewModel;

/**
 * Base binding for item_finish_project: one finished-task group (title and count); the whole row
 * is clickable. Bound to FinishProjectItemViewModel.
 */
public abstract class ItemFinishProjectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel, which also marks the bindings dirty; setting this
   * field any other way would not refresh the row.
   */
  @Bindable
  protected FinishProjectItemViewModel mViewModel;

  protected ItemFinishProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable FinishProjectItemViewModel viewModel);

  @Nullable
  public FinishProjectItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Pass the list's parent with attachToRoot false, so the row gets layout parameters and the
   * adapter still adds it itself.
   */
  @NonNull
  public static ItemFinishProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinishProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFinishProjectBinding>inflateInternal(inflater, R.layout.item_finish_project, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFinishProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinishProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFinishProjectBinding>inflateInternal(inflater, R.layout.item_finish_project, null, false, component);
  }

  public static ItemFinishProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFinishProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_finish_project layout.
    return (ItemFinishProjectBinding)bind(component, view, R.layout.item_finish_project);
  }
}

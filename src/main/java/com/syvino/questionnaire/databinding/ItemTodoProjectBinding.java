/*
 * Declares the typed handle on the to-do row layout: the four views and the row view model, plus
 * static factories that either inflate the layout or attach to an already inflated view. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the layout resource, and the
 * library's mapper then builds the concrete implementation, which fills the view fields through
 * the protected constructor. Callers inflate or bind first and then hand over the row model
 * through setViewModel.
 */
package com.syvino.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.R;
import com.syvino.questionnaire.ui.project.viewmodel.TodoProjectItemViewModel;

/**
 * Base binding for item_todo_project: one to-do task row (title, code, description) with its
 * edit button, bound to TodoProjectItemViewModel.
 */
public abstract class ItemTodoProjectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected TodoProjectItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the implementation may
   * register listeners on; the views arrive already located in the inflated hierarchy.
   */
  protected ItemTodoProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, TextView tvCode, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.tvCode = tvCode;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the implementation can mark its dirty flags and schedule a rebind together with
   * storing the model.
   */
  public abstract void setViewModel(@Nullable TodoProjectItemViewModel viewModel);

  @Nullable
  public TodoProjectItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTodoProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, as list adapters use it, the row gets layout params
    // from the parent without being added to it.
    return ViewDataBinding.<ItemTodoProjectBinding>inflateInternal(inflater, R.layout.item_todo_project, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodoProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the XML root are not applied.
    return ViewDataBinding.<ItemTodoProjectBinding>inflateInternal(inflater, R.layout.item_todo_project, null, false, component);
  }

  public static ItemTodoProjectBinding bind(@NonNull View view) {
    // For a row view inflated elsewhere, such as one already held by a view holder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodoProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_todo_project layout.
    return (ItemTodoProjectBinding)bind(component, view, R.layout.item_todo_project);
  }
}

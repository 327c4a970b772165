/*
 * Abstract binding for the finish-project screen. It exposes the RecyclerView and the included
 * toolbar binding as final fields and holds the bindable FinishProjectViewModel. Its static
 * inflate and bind factories all route to ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_finish_project. Subclasses provide setViewModel and the work of applying
 * view-model values to the views.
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
import com.syvino.questionnaire.ui.project.viewmodel.FinishProjectViewModel;

public abstract class ActivityFinishProjectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until a view model is
   * supplied.
   */
  @Bindable
  protected FinishProjectViewModel mViewModel;

  /**
   * A subclass hands over its observable-slot count and the views it located. Both view fields are
   * assigned once here.
   */
  protected ActivityFinishProjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Implementations keep the value in mViewModel and request a rebind.
   */
  public abstract void setViewModel(@Nullable FinishProjectViewModel viewModel);

  @Nullable
  public FinishProjectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFinishProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinishProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFinishProjectBinding>inflateInternal(inflater, R.layout.activity_finish_project, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinishProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places the returned root into a
    // view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinishProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFinishProjectBinding>inflateInternal(inflater, R.layout.activity_finish_project, null, false, component);
  }

  @NonNull
  public static ActivityFinishProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinishProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_finish_project and casts the returned binding to
    // this type.
    return (ActivityFinishProjectBinding)bind(component, view, R.layout.activity_finish_project);
  }
}

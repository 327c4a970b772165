/*
 * Declares the binding for the fragment_upload layout: it holds the included toolbar's binding,
 * the RecyclerView and an UploadProjectViewModel. Its static inflate and bind methods create or
 * attach an instance for that layout, and subclasses must supply setViewModel.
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
import com.syvino.questionnaire.ui.project.viewmodel.UploadProjectViewModel;

public abstract class FragmentUploadBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * getViewModel returns whatever setViewModel last stored here, and null until it is first
   * called.
   */
  @Bindable
  protected UploadProjectViewModel mViewModel;

  protected FragmentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding include, RecyclerView recyclerView) {
    // The local field count comes from the subclass and sets how many observables it may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable UploadProjectViewModel viewModel);

  @Nullable
  public UploadProjectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated overloads pass DataBindingUtil's default component, so callers never
    // supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the inflated root is returned unattached.
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, null, false, component);
  }

  public static FragmentUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_upload layout, since that layout id is passed along
    // with it and the result is cast to this type.
    return (FragmentUploadBinding)bind(component, view, R.layout.fragment_upload);
  }
}

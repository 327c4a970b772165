/*
 * Declares the typed handle on the uploaded-file row layout: the name view and the row view model,
 * plus static factories that inflate the layout or attach to an existing view. The factories pass
 * the layout resource to ViewDataBinding.inflateInternal or bind, and the library's mapper builds
 * the implementation, which supplies tvName through the protected constructor. The click target is
 * the row root, so it has no field here.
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
import com.syvino.questionnaire.ui.project.viewmodel.FileListItemViewModel;

/**
 * Base binding for item_upload_file: one uploaded file shown by its name; the whole row is
 * clickable. Bound to FileListItemViewModel.
 */
public abstract class ItemUploadFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @Bindable
  protected FileListItemViewModel mViewModel;

  /**
   * Only one view is passed because the root is kept by the base class itself.
   */
  protected ItemUploadFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable FileListItemViewModel viewModel);

  @Nullable
  public FileListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a parent gives the row proper layout params while leaving it to the
    // list to add the view.
    return ViewDataBinding.<ItemUploadFileBinding>inflateInternal(inflater, R.layout.item_upload_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params declared on the XML root are dropped.
    return ViewDataBinding.<ItemUploadFileBinding>inflateInternal(inflater, R.layout.item_upload_file, null, false, component);
  }

  public static ItemUploadFileBinding bind(@NonNull View view) {
    // Binds a row view that was inflated by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUploadFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_upload_file layout.
    return (ItemUploadFileBinding)bind(component, view, R.layout.item_upload_file);
  }
}

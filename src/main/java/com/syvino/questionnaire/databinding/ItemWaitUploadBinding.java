/*
 * Abstract binding for the item_wait_upload row. It holds typed references to five text views and
 * one plain view, plus the UploadProjectItemViewModel most recently set. Callers get an instance
 * in one of two ways: inflate creates the hierarchy from R.layout.item_wait_upload, and bind wraps
 * a hierarchy that was inflated elsewhere. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the ones that do. The subclass implements setViewModel,
 * which stores the model and schedules a rebind.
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
import com.syvino.questionnaire.ui.project.viewmodel.UploadProjectItemViewModel;

public abstract class ItemWaitUploadBinding extends ViewDataBinding {
  @NonNull
  public final TextView appCompatTextView12;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final View view2;

  /**
   * Assigned only by the subclass's setViewModel, and getViewModel hands it back unchanged, so it
   * reads null until a model has been set.
   */
  @Bindable
  protected UploadProjectItemViewModel mViewModel;

  /**
   * Receives child views that the subclass has already located; _localFieldCount tells the base
   * class how many observable fields it can register listeners for.
   */
  protected ItemWaitUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appCompatTextView12, TextView textView7, TextView textView8, TextView tvDel,
      TextView tvUpload, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView12 = appCompatTextView12;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvDel = tvDel;
    this.tvUpload = tvUpload;
    this.view2 = view2;
  }

  public abstract void setViewModel(@Nullable UploadProjectItemViewModel viewModel);

  @Nullable
  public UploadProjectItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters and the caller adds the view later.
   */
  @NonNull
  public static ItemWaitUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWaitUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWaitUploadBinding>inflateInternal(inflater, R.layout.item_wait_upload, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ItemWaitUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWaitUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWaitUploadBinding>inflateInternal(inflater, R.layout.item_wait_upload, null, false, component);
  }

  /**
   * Expects the root of a hierarchy inflated from item_wait_upload, since that layout id is what
   * selects the binding class being cast to.
   */
  public static ItemWaitUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWaitUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWaitUploadBinding)bind(component, view, R.layout.item_wait_upload);
  }
}

/*
 * Declares the view references and view-model slot for the modify-user-info layout, plus static
 * factories that produce instances. The protected constructor receives each view already located
 * in the tree, along with the count of observed fields, and stores them in public final fields.
 * setViewModel is abstract, so storing mViewModel and refreshing the views is left to a subclass.
 * The inflate overloads inflate R.layout.activity_modify_user_info, and bind attaches to a view
 * that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.syvino.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.R;
import com.syvino.questionnaire.ui.user.viewmodel.ModifyUserInfoViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityModifyUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView appCompatImageView;

  @NonNull
  public final TextView appCompatTextView10;

  @NonNull
  public final TextView appCompatTextView11;

  @NonNull
  public final TextView appCompatTextView7;

  @NonNull
  public final TextView appCompatTextView8;

  @NonNull
  public final TextView appCompatTextView9;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView imageView2;

  /**
   * Holds the binding of the included toolbar layout rather than a View.
   */
  @NonNull
  public final LayoutToolbarBinding include;

  @Bindable
  protected ModifyUserInfoViewModel mViewModel;

  protected ActivityModifyUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView appCompatImageView, TextView appCompatTextView10,
      TextView appCompatTextView11, TextView appCompatTextView7, TextView appCompatTextView8,
      TextView appCompatTextView9, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11,
      ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout8,
      ConstraintLayout constraintLayout9, ImageView imageView2, LayoutToolbarBinding include) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView10 = appCompatTextView10;
    this.appCompatTextView11 = appCompatTextView11;
    this.appCompatTextView7 = appCompatTextView7;
    this.appCompatTextView8 = appCompatTextView8;
    this.appCompatTextView9 = appCompatTextView9;
    this.constraintLayout = constraintLayout;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.imageView2 = imageView2;
    this.include = include;
  }

  public abstract void setViewModel(@Nullable ModifyUserInfoViewModel viewModel);

  @Nullable
  public ModifyUserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.getDefaultComponent() to retrieve default binding component instance
   */
  @Deprecated
  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyUserInfoBinding>inflateInternal(inflater, R.layout.activity_modify_user_info, null, false, component);
  }

  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.getDefaultComponent() to retrieve default binding component instance
   */
  @Deprecated
  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; a null root is accepted here
    // only together with attachToRoot false.
    return ViewDataBinding.<ActivityModifyUserInfoBinding>inflateInternal(inflater, R.layout.activity_modify_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.getDefaultComponent() to retrieve default binding component instance
   */
  @Deprecated
  @NonNull
  public static ActivityModifyUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for view under this layout id and casts it to this type.
    return (ActivityModifyUserInfoBinding)bind(component, view, R.layout.activity_modify_user_info);
  }
}

/*
 * Abstract binding for the question fragment's layout. It holds final references to that layout's
 * buttons, inputs, containers, list and the FillInTheBlanksView, plus the bindable
 * QuestionViewModel. The static inflate and bind factories all pass R.layout.fragment_question to
 * ViewDataBinding, which supplies the concrete subclass that implements setViewModel. getViewModel
 * returns whatever that subclass last stored in mViewModel.
 */
package com.syvino.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvino.questionnaire.R;
import com.syvino.questionnaire.ui.project.viewmodel.QuestionViewModel;
import com.syvino.questionnaire.weiget.FillInTheBlanksView;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgChoice;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final FillInTheBlanksView tvContent;

  /**
   * Protected so the concrete subclass's setViewModel can store the model that getViewModel
   * returns.
   */
  @Bindable
  protected QuestionViewModel mViewModel;

  /**
   * The subclass passes the views it mapped from the layout and the number of observable slots it
   * registers.
   */
  protected FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLast, Button btnNext, ConstraintLayout constraintLayout2, EditText etRemark,
      FrameLayout flContent, LinearLayout llCheckbox, LinearLayout llFile, RecyclerView recyclerView,
      RadioGroup rgChoice, TextView textView9, FillInTheBlanksView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.constraintLayout2 = constraintLayout2;
    this.etRemark = etRemark;
    this.flContent = flContent;
    this.llCheckbox = llCheckbox;
    this.llFile = llFile;
    this.recyclerView = recyclerView;
    this.rgChoice = rgChoice;
    this.textView9 = textView9;
    this.tvContent = tvContent;
  }

  public abstract void setViewModel(@Nullable QuestionViewModel viewModel);

  @Nullable
  public QuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_question, using the default component.
   */
  public static FragmentQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_question, the layout id
    // passed here.
    return (FragmentQuestionBinding)bind(component, view, R.layout.fragment_question);
  }
}

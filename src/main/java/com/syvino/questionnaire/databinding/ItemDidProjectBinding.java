/*
 * Declares the binding for the item_did_project layout: three TextView fields and a bindable
 * DidProjectItemViewModel variable. Static factories inflate or bind that layout and cast the
 * result to this type. setViewModel is left to a subclass, while getViewModel returns mViewModel
 * as it stands, which is null until set.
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

import com.syvino.questionnaire.R;

public abstract class ItemDidProjectBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final TextView appCompatTextView12;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    // variables
    @Bindable
    protected com.syvino.questionnaire.ui.project.viewmodel.DidProjectItemViewModel mViewModel;

    protected ItemDidProjectBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView appCompatTextView12
        , @NonNull TextView textView7
        , @NonNull TextView textView8
    ) {
        // _localFieldCount goes straight to ViewDataBinding; the three views are final and fixed
        // once the binding is built.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView12 = appCompatTextView12;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }
    public abstract void setViewModel(@Nullable com.syvino.questionnaire.ui.project.viewmodel.DidProjectItemViewModel ViewModel);
    @Nullable
    public com.syvino.questionnaire.ui.project.viewmodel.DidProjectItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemDidProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil. attachToRoot is passed through,
        // so with true the item view is added to root straight away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDidProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_did_project through inflateInternal and casts the result to this binding
        // type.
        return (ItemDidProjectBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_did_project, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDidProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDidProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view is returned detached and
        // gets no layout params from a parent.
        return (ItemDidProjectBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_did_project, null, false, bindingComponent);
    }
    public static ItemDidProjectBinding bind(@NonNull View view) {
        // Wraps an already inflated view of item_did_project instead of inflating a new one, using
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDidProjectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemDidProjectBinding)bind(bindingComponent, view, R.layout.item_did_project);
    }
}

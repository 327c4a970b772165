/*
 * Abstract binding for the password-change layout that holds the views passed in by a subclass
 * constructor, plus a view model field that the subclass fills through setViewModel. The static
 * inflate and bind methods build or attach an instance for the activity_modity_psw layout, using
 * the default binding component unless one is given.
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

public abstract class ActivityModityPswBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnRegister;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout13;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it starts as null until
     * a view model is set.
     */
    @Bindable
    protected com.syvino.questionnaire.ui.user.viewmodel.ModifyPswViewModel mViewModel;
    @NonNull
    public final com.syvino.questionnaire.databinding.LayoutToolbarBinding include;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llForm;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    protected ActivityModityPswBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnRegister
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout13
        , com.syvino.questionnaire.databinding.LayoutToolbarBinding include
        , androidx.appcompat.widget.LinearLayoutCompat llForm
        , TextView textView
        , TextView textView4
        , TextView textView5
    ) {
        // _localFieldCount tells the base class how many observable local fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.constraintLayout13 = constraintLayout13;
        this.include = include;
        this.llForm = llForm;
        this.textView = textView;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    public abstract void setViewModel(@Nullable com.syvino.questionnaire.ui.user.viewmodel.ModifyPswViewModel viewModel);
    @Nullable
    public com.syvino.questionnaire.ui.user.viewmodel.ModifyPswViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates to the four-argument form with the default component from DataBindingUtil.
     */
    @NonNull
    public static ActivityModityPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModityPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the password layout into the given parent, attaching only when attachToRoot is
        // true, and casts the result to this type.
        return (ActivityModityPswBinding)ViewDataBinding.<ActivityModityPswBinding>inflateInternal(inflater, R.layout.activity_modity_psw, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityModityPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModityPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach, so the caller must add the root view
        // itself.
        return (ActivityModityPswBinding)ViewDataBinding.<ActivityModityPswBinding>inflateInternal(inflater, R.layout.activity_modity_psw, null, false, component);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    public static ActivityModityPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityModityPswBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view against the password layout id and casts the result to this type.
        return (ActivityModityPswBinding)bind(component, view, R.layout.activity_modity_psw);
    }
}

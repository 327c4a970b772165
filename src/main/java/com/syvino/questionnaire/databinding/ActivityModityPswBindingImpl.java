/*
 * Keeps the three password fields of ModifyPswViewModel and their edit texts in step in both
 * directions. From model to view, setViewModel or a change in an observed ObservableField sets a
 * dirty bit and the base class schedules executeBindings. That method reads the model, moves
 * observers to the current fields and writes text only into views whose bits are set. From view to
 * model, each edit text's watcher calls an inverse listener that sets the field, which marks it
 * dirty again. The included toolbar binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.syvino.questionnaire.databinding;

import com.syvino.questionnaire.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the change-password layout. The three edit texts are two-way bound to the view model's
 * oldPassword, password and confirmPassword fields, the button to its confirm command, and the
 * included toolbar to the toolbar view model.
 */
public class ActivityModityPswBindingImpl extends ActivityModityPswBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 to 3 are the edit texts, 4 is the button, 5 is the
        // included toolbar and 6 to 10 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Records one include: layout_toolbar sits inside view 0, the root, and its binding fills
        // bindings[5].
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.syvino.questionnaire.R.layout.layout_toolbar});
        // Maps each id to the bindings index that the private constructor casts; these views get
        // no expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.syvino.questionnaire.R.id.ll_form, 6);
        sViewsWithIds.put(com.syvino.questionnaire.R.id.constraintLayout13, 7);
        sViewsWithIds.put(com.syvino.questionnaire.R.id.textView, 8);
        sViewsWithIds.put(com.syvino.questionnaire.R.id.textView4, 9);
        sViewsWithIds.put(com.syvino.questionnaire.R.id.textView5, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the old-password edit text from bindings[1], written by setText and read back by the
     * first inverse listener. The other two edit texts follow at bindings[2] and bindings[3].
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView3;
    /**
     * Dirty bits are 0x1 toolbar, 0x2 oldPassword, 0x4 password, 0x8 confirmPassword, 0x10 view
     * model and 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an 11-entry array from sIncludes and sViewsWithIds
     * before the private constructor casts each entry.
     */
    public ActivityModityPswBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityModityPswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots: 0 toolbar, 1 oldPassword, 2 password and 3 confirmPassword.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.syvino.questionnaire.databinding.LayoutToolbarBinding) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The tags that mapBindings matched are cleared once the views are found.
        this.btnRegister.setTag(null);
        // Makes this binding the parent of the toolbar binding, so the toolbar's rebind requests
        // go through this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root so that DataBindingUtil.getBinding(root) returns this binding.
        setRootTag(root);
        // Forces a first full pass that fills the views and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings and also attaches the text watchers.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, because executeBindingsOn(include) at the end of
        // executeBindings only runs work the toolbar has pending.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here because this binding's pass flushes it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id but BR.viewModel, so generic callers learn the variable isn't in
     * this layout; a model of another class fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syvino.questionnaire.ui.user.viewmodel.ModifyPswViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvino.questionnaire.ui.user.viewmodel.ModifyPswViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x32, 0x34, 0x38 and 0x30. A new model therefore rereads all
            // three fields and rebinds the button and toolbar, but it leaves the watchers alone,
            // since they need 0x20.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding's viewModel property hear of the change.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it, so several changes in a row share one
        // pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so that both bindings observe on one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the first argument of updateRegistration; a true return makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.syvino.questionnaire.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelOldPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is outside the 0x3e gate and every view mask, so it only makes hasPendingBindings
     * true; the toolbar's views refresh through executeBindingsOn.
     */
    private boolean onChangeInclude(com.syvino.questionnaire.databinding.LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelOldPassword, int fieldId) {
        // ObservableField.set notifies with BR._all, so each new value sets bit 0x2; other
        // property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Same as above for password, with bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        // Same for confirmPassword, with bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during the pass sets
        // fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
        java.lang.String viewModelOldPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfirmOnClickCommand = null;
        com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        com.syvino.questionnaire.ui.user.viewmodel.ModifyPswViewModel viewModel = mViewModel;

        // 0x3e covers every bit except the toolbar's 0x1.
        if ((dirtyFlags & 0x3eL) != 0) {


            // Example: a new oldPassword value gives bits 0x2, and 0x2 & 0x32 is nonzero, so this
            // block runs. Meanwhile 0x2 & 0x34, 0x2 & 0x38 and 0x2 & 0x30 are zero, so only the
            // first field is reread and rebound.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        viewModelOldPassword = viewModel.oldPassword;
                    }
                    // Moves the slot-1 observer onto the current field, or drops it when the model
                    // or field is null, so a replaced field stops driving this view.
                    updateRegistration(1, viewModelOldPassword);


                    // A null model or field leaves the text null, which empties the view.
                    if (viewModelOldPassword != null) {
                        // read viewModel.oldPassword.get()
                        viewModelOldPasswordGet = viewModelOldPassword.get();
                    }
            }
            // 0x34 is the password bit 0x4 plus the model bit 0x10 and the full-rebind bit 0x20;
            // 0x38 below does the same for 0x8.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    // Slot 2 follows password in the same way.
                    updateRegistration(2, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.confirmPassword;
                    }
                    // Slot 3 follows confirmPassword.
                    updateRegistration(3, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            // The toolbar model and the confirm command aren't observed, so they are reread only
            // on a full rebind or a new model.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.confirmOnClickCommand
                        viewModelConfirmOnClickCommand = viewModel.confirmOnClickCommand;
                    }
            }
        }
        // Runs on a new model or a full rebind; with a null model, the command and the toolbar
        // model are both null.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnRegister, viewModelConfirmOnClickCommand, false);
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // setText returns early when the view already shows equal text, so a value that came
            // from typing doesn't reset the cursor or loop back through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelOldPasswordGet);
        }
        // The watchers depend on no model value, so they are set only on a full rebind (0x20).
        if ((dirtyFlags & 0x20L) != 0) {

            // The last argument is the InverseBindingListener run after each text change; the
            // three null hooks add nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // Each field's setText runs on its own bit, so a change to one field never rewrites the
        // others.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelConfirmPasswordGet);
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own.
        executeBindingsOn(include);
    }
    /**
     * Writes the first field's text back into viewModel.oldPassword, and does nothing when the
     * model or field is null.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.get()
            //         is viewModel.oldPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // Read at change time, so the listener follows whichever model is current.
            com.syvino.questionnaire.ui.user.viewmodel.ModifyPswViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
            if (viewModel != null) {
                viewModelOldPassword = viewModel.oldPassword;
                if (viewModelOldPassword != null) {
                    // Example round trip: typing "a" calls set("a") and slot 1 marks bit 0x2. The
                    // next pass's setText then finds that the view already shows "a" and does
                    // nothing.
                    viewModelOldPassword.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes the second field's text back into viewModel.password.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.syvino.questionnaire.ui.user.viewmodel.ModifyPswViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            if (viewModel != null) {
                viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    // Setting the field marks bit 0x4 through slot 2, and the next pass finds the
                    // text unchanged.
                    viewModelPassword.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes the third field's text back into viewModel.confirmPassword.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            //         is viewModel.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.syvino.questionnaire.ui.user.viewmodel.ModifyPswViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            if (viewModel != null) {
                viewModelConfirmPassword = viewModel.confirmPassword;
                if (viewModelConfirmPassword != null) {
                    // Sets bit 0x8 through slot 3 in the same way.
                    viewModelConfirmPassword.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };

}

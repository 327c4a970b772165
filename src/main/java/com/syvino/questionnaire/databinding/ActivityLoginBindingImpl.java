/*
 * Binds the login layout to a LoginViewModel in both directions. Setters and observed changes to
 * the view model's account and password fields set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits and writes the current account and password
 * into the two EditTexts. It also wires the register, login and forget click commands and the
 * toolbar view model, and on a full invalidation installs text watchers. Those watchers run the
 * inverse listeners, which copy edited text back into the matching ObservableField; that raises a
 * field change and another pass. The included toolbar binding receives forwarded invalidation,
 * lifecycle owner and pending checks.
 */
package com.syvino.questionnaire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots; the toolbar layout is included under the root view, and its binding goes to
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are located by id into slots 7 to 12.
        sViewsWithIds.put(R.id.appCompatImageView3, 7);
        sViewsWithIds.put(R.id.linearLayoutCompat2, 8);
        sViewsWithIds.put(R.id.constraintLayout13, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.constraintLayout14, 11);
        sViewsWithIds.put(R.id.textView2, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            //         is viewModel.account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account != null
            boolean viewModelAccountNotNull = false;
            // viewModel.account
            androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
            // viewModel
            com.syvino.questionnaire.ui.user.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAccount = viewModel.account;

                viewModelAccountNotNull = (viewModelAccount) != (null);
                if (viewModelAccountNotNull) {




                    // This set notifies the listener registered as local field 1, so a rebind
                    // follows and writes the same text back. The text adapter leaves the EditText
                    // alone when the text already matches, which stops the round trip from
                    // repeating.
                    viewModelAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for etPassword and viewModel.password, which is registered as local field 2.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.syvino.questionnaire.ui.user.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 13 entries: 0 root, 1 etMobile, 2 etPassword, 3 btnLogin, 4
        // appCompatTextView15, 5 the TextView that gets the forget command, 6 the toolbar binding,
        // and 7 to 12 the views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: 0 include, 1 account, 2 password, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.syvino.questionnaire.databinding.LayoutToolbarBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            );
        this.appCompatTextView15.setTag(null);
        this.btnLogin.setTag(null);
        this.etMobile.setTag(null);
        this.etPassword.setTag(null);
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first pass also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers every branch, since each mask in executeBindings contains
                // it.
                mDirtyFlags = 0x10L;
        }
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
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syvino.questionnaire.ui.user.viewmodel.LoginViewModel) variable);
        }
        else {
            // Any id other than viewModel is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvino.questionnaire.ui.user.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view-model bit is set; the masks 0x1c, 0x1a and 0x18 all contain 0x8, so
            // every value except the text watchers is refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes LiveData against the same owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.syvino.questionnaire.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown field ids cause no rebind.
        return false;
    }
    private boolean onChangeInclude(com.syvino.questionnaire.databinding.LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        // Only a whole-field change marks the account dirty; returning true tells the base class
        // to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes arriving mid-pass set new
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvino.questionnaire.ui.user.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGet = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelForgetOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginOnClickCommand = null;
        com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRegisterOnClickCommand = null;

        // 0x1c is password (0x4) plus viewModel (0x8) plus full (0x10). The click commands and
        // toolbar view model are read here because their branch mask, 0x18, is a subset of this
        // one, so they are always loaded when used. For example, a password edit sets 0x4, rereads
        // these fields and skips the 0x18 writes.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                    // read viewModel.forgetOnClickCommand
                    viewModelForgetOnClickCommand = viewModel.forgetOnClickCommand;
                    // read viewModel.loginOnClickCommand
                    viewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.registerOnClickCommand
                    viewModelRegisterOnClickCommand = viewModel.registerOnClickCommand;
                }
                // Moves the password listener onto the current field, or drops it when null; later
                // changes return as local field 2.
                updateRegistration(2, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        // 0x1a is account (0x2) plus viewModel plus full, so an account edit reaches only this
        // read and the etMobile setText.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                updateRegistration(1, viewModelAccount);



                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
        }
        // 0x18 is viewModel plus full: the commands and the toolbar view model are rewritten only
        // when a new view model is set or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.appCompatTextView15, viewModelRegisterOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLogin, viewModelLoginOnClickCommand, false);
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelForgetOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Watchers are attached only on a full invalidation and stay on the EditTexts through
            // later passes, so a new view model does not add them again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null view model or password field leaves null as the text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // Runs the toolbar's own pending bindings within this pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel.account
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds the register layout to a RegisterViewModel in both directions. Inverse listeners push
 * typed text from the edit texts into the model's code, mobile, password and confirmPassword
 * ObservableFields. executeBindings reads those fields, along with countdown, getCodeBtnEnabled,
 * type, two click commands and toolbarViewModel, into the views. Each observable has a local id
 * from 0 to 7 and dirty bit 1 << id. setViewModel adds 0x100 and invalidateAll sets 0x200, and
 * executeBindings recomputes only the groups whose mask meets a set bit. The included toolbar
 * binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.syvino.questionnaire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root; 1, 4 and 5 are edit texts kept here; 2, 3 and 6 are views
        // handed to the superclass; 7 is the included toolbar under the root; 8 to 14 are views
        // found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {com.syvino.questionnaire.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.syvino.questionnaire.R.id.ll_form, 8);
        sViewsWithIds.put(com.syvino.questionnaire.R.id.constraintLayout13, 9);
        sViewsWithIds.put(com.syvino.questionnaire.R.id.textView, 10);
        sViewsWithIds.put(com.syvino.questionnaire.R.id.textView3, 11);
        sViewsWithIds.put(com.syvino.questionnaire.R.id.view, 12);
        sViewsWithIds.put(com.syvino.questionnaire.R.id.textView4, 13);
        sViewsWithIds.put(com.syvino.questionnaire.R.id.textView5, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener appCompatEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when appCompatEditText's text changes and copies the current text into
        // viewModel.code, so the model follows typing.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(appCompatEditText);
            // viewModel
            com.syvino.questionnaire.ui.user.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.code
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Both null checks guard the write: with no model, or with a model whose code field is
            // null, the typed text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.code;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // Setting the field notifies local id 3, which sets 0x8 and requests a rebind;
                    // TextViewBindingAdapter.setText then finds the same text and leaves the view
                    // alone, so typing does not loop.
                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView1: typed text goes into viewModel.mobile, which is local id 1
     * with dirty bit 0x2.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.get()
            //         is viewModel.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            com.syvino.questionnaire.ui.user.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobile != null
            boolean viewModelMobileJavaLangObjectNull = false;
            // viewModel.mobile
            androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobile = viewModel.mobile;

                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {




                    viewModelMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView4: typed text goes into viewModel.password, which is local id 6
     * with dirty bit 0x40.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.syvino.questionnaire.ui.user.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;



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
    /**
     * Same pattern for mboundView5: typed text goes into viewModel.confirmPassword, which is local
     * id 2 with dirty bit 0x4.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            //         is viewModel.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.syvino.questionnaire.ui.user.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPassword = viewModel.confirmPassword;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-slot array in one walk of root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local observable ids: 0 for the toolbar binding and 1 to 7 for the model's
        // ObservableFields, as mapped in onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.syvino.questionnaire.databinding.LayoutToolbarBinding) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag then attaches
        // this binding to root.
        this.appCompatEditText.setTag(null);
        this.btnRegister.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests come
        // through here.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x200 alone, so the first executeBindings
        // recomputes every group and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any finer bits without loss, because 0x200 is part of
                // every mask tested in executeBindings, such as 0x302 or 0x380.
                mDirtyFlags = 0x200L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit of this binding is set, or if the toolbar has pending work of its
            // own.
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. The cast
        // throws ClassCastException when the object is not a RegisterViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.syvino.questionnaire.ui.user.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syvino.questionnaire.ui.user.viewmodel.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every group mask except the watcher-only 0x200 check, so a new model
            // re-reads all fields but does not reinstall the text watchers.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's viewModel property; requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar's bindings observe the same lifecycle.
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls in executeBindings: 1 mobile, 2 confirmPassword,
        // 3 code, 4 countdown, 5 getCodeBtnEnabled, 6 password, 7 type. Each handler sets bit 1 <<
        // id, for example id 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.syvino.questionnaire.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCountdown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGetCodeBtnEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.syvino.questionnaire.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Only BR._all marks a change; any other field id is reported as unhandled and sets no
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdown(androidx.databinding.ObservableField<java.lang.String> ViewModelCountdown, int fieldId) {
        // Bit 0x10 makes executeBindings re-read countdown into textView6's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetCodeBtnEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGetCodeBtnEnabled, int fieldId) {
        // Bit 0x20 makes executeBindings re-read getCodeBtnEnabled and update textView6's enabled
        // state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelType, int fieldId) {
        // Bit 0x80 makes executeBindings recompute the btnRegister title from type.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; notices that arrive during binding set new bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
            androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
            java.lang.String viewModelCodeGet = null;
            java.lang.String viewModelCountdownGet = null;
            int androidxDatabindingViewDataBindingSafeUnboxViewModelTypeGet = 0;
            java.lang.String viewModelMobileGet = null;
            // The model is read once per pass; a setViewModel during binding sets 0x100 again and
            // is picked up on the next pass.
            com.syvino.questionnaire.ui.user.viewmodel.RegisterViewModel viewModel = mViewModel;
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfirmOnClickCommand = null;
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGetCodeOnClickCommand = null;
            java.lang.String viewModelConfirmPasswordGet = null;
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetCodeBtnEnabledGet = false;
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            java.lang.String viewModelTypeInt0BtnRegisterStringRegisterBtnRegisterStringModifyPassword = null;
            androidx.databinding.ObservableField<java.lang.String> viewModelCountdown = null;
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelGetCodeBtnEnabled = null;
            androidx.databinding.ObservableField<java.lang.Integer> viewModelType = null;
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            java.lang.Integer viewModelTypeGet = null;
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTypeGetInt0 = false;
            java.lang.Boolean viewModelGetCodeBtnEnabledGet = null;
            java.lang.String viewModelPasswordGet = null;

        // 0x3fe is every bit except 0x1, so a change reported only by the toolbar skips all reads
        // and reaches executeBindingsOn directly.
        if ((dirtyFlags & 0x3feL) != 0) {


            // Each group re-reads one field when its own bit, 0x100 or 0x200 is set. For example,
            // a mobile change gives 0x2; 0x2 & 0x302 is non-zero while 0x2 & 0x304 is zero, so
            // only mobile is read and only mboundView1 is written.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.mobile;
                    }
                    // updateRegistration moves id 1's listener to the current field, or drops it
                    // when the field is null, so a replaced model's old field stops feeding this
                    // binding.
                    updateRegistration(1, viewModelMobile);


                    if (viewModelMobile != null) {
                        // read viewModel.mobile.get()
                        viewModelMobileGet = viewModelMobile.get();
                    }
            }
            // confirmPassword group: mask 0x304 combines its own bit 0x4 with 0x100 and 0x200, and
            // the value goes to mboundView5.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.confirmPassword;
                    }
                    updateRegistration(2, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            // Commands and the toolbar model are read without registration, so they refresh only
            // on 0x100 or 0x200. Swapping them inside the same model shows up only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmOnClickCommand
                        viewModelConfirmOnClickCommand = viewModel.confirmOnClickCommand;
                        // read viewModel.getCodeOnClickCommand
                        viewModelGetCodeOnClickCommand = viewModel.getCodeOnClickCommand;
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
            // code group, bit 0x8; the value goes to appCompatEditText.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.code;
                    }
                    updateRegistration(3, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            // countdown group, bit 0x10; the value becomes textView6's text.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countdown
                        viewModelCountdown = viewModel.countdown;
                    }
                    updateRegistration(4, viewModelCountdown);


                    if (viewModelCountdown != null) {
                        // read viewModel.countdown.get()
                        viewModelCountdownGet = viewModelCountdown.get();
                    }
            }
            // getCodeBtnEnabled group, bit 0x20; safeUnbox turns a null Boolean into false, so a
            // missing field or value yields a disabled textView6.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCodeBtnEnabled
                        viewModelGetCodeBtnEnabled = viewModel.getCodeBtnEnabled;
                    }
                    updateRegistration(5, viewModelGetCodeBtnEnabled);


                    if (viewModelGetCodeBtnEnabled != null) {
                        // read viewModel.getCodeBtnEnabled.get()
                        viewModelGetCodeBtnEnabledGet = viewModelGetCodeBtnEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCodeBtnEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetCodeBtnEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetCodeBtnEnabledGet);
            }
            // password group, bit 0x40; the value goes to mboundView4.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(6, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            // type decides the button title: safeUnbox maps null to 0. A value of 0 selects
            // R.string.register, and any other value, such as 1, selects R.string.modify_password.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.type;
                    }
                    updateRegistration(7, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.type.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTypeGet);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.type.get()) == 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTypeGetInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelTypeGet) == (0);
                // Records the chosen branch as 0x800 or 0x400 in the local copy only; mDirtyFlags
                // is left as cleared above.
                if((dirtyFlags & 0x380L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelTypeGetInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.type.get()) == 0 ? @string/register : @string/modify_password
                    viewModelTypeInt0BtnRegisterStringRegisterBtnRegisterStringModifyPassword = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTypeGetInt0) ? (btnRegister.getResources().getString(R.string.register)) : (btnRegister.getResources().getString(R.string.modify_password)));
            }
        }
        // View writes come after all reads, and each write repeats the mask of the group that
        // produced its value.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatEditText, viewModelCodeGet);
        }
        // The text watchers are installed only on 0x200 because the listener objects never change,
        // and they stay on the views across model swaps.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.appCompatEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , (androidx.databinding.InverseBindingListener)appCompatEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , (androidx.databinding.InverseBindingListener)mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , (androidx.databinding.InverseBindingListener)mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , (androidx.databinding.InverseBindingListener)mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Sets the title chosen from type above; the 0x380 mask matches the group that
            // computed it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRegister, viewModelTypeInt0BtnRegisterStringRegisterBtnRegisterStringModifyPassword);
        }
        // With a null model, all three calls receive null because the locals keep their defaults.
        if ((dirtyFlags & 0x300L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnRegister, viewModelConfirmOnClickCommand, false);
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
            // textView6 runs getCodeOnClickCommand and also shows countdown; its enabled state
            // comes from getCodeBtnEnabled further below.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textView6, viewModelGetCodeOnClickCommand, false);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches, which
            // is the usual case right after an inverse write from mboundView1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMobileGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, viewModelCountdownGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Takes the unboxed value, so a null getCodeBtnEnabled disables textView6.
            this.textView6.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGetCodeBtnEnabledGet);
        }
        // The toolbar executes its own pending bindings last, after setToolbarViewModel when that
        // ran in this pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the real-name form views in step with NameAuthViewModel by recording pending work as bits
 * in mDirtyFlags and applying it in executeBindings. setViewModel, invalidateAll and the change
 * handlers only set bits and schedule a rebind. executeBindings then takes the bits under the
 * lock, clears them and runs just the branches whose masks match. Edits typed by the user travel
 * the other way through the two InverseBindingListener fields: their set() calls notify the
 * registered fields and come back through onFieldChange as bit 0x1 or 0x2. The toolbar binding is
 * contained in this one, so its pending work runs at the end of each pass through
 * executeBindingsOn.
 */
package com.syvino.questionnaire.databinding;

import com.syvino.questionnaire.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the real-name form. The two edit texts are two-way bound to viewModel.name and
 * viewModel.idcard, the button to viewModel.submitOnClickCommand, and the included toolbar to
 * viewModel.toolbarViewModel.
 */
public class ActivityNameAuthBindingImpl extends ActivityNameAuthBinding  {

    /**
     * Describes one include inside the root view, so mapBindings puts the toolbar's child binding
     * in slot 4 instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 the name field, 2 the ID number field, 3 the button and 4
        // the included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the view that holds the include; the arrays give its layout name, its binding
        // slot 4 and its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.syvino.questionnaire.R.layout.layout_toolbar});
        // No view needs a lookup by id, so mapBindings works from tags alone.
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout from slot 0; mboundView1 to mboundView3 follow the slot order given in the
     * static block.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;

    public ActivityNameAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a five-element array filled by slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNameAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 viewModel.name, 1 viewModel.idcard and 2 the include.
        super(bindingComponent, root, 3
            , (com.syvino.questionnaire.databinding.LayoutToolbarBinding) bindings[4]
            );
        // Makes the toolbar binding route its rebind requests through this binding, so both run in
        // one pass.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, which is how the static bind and DataBindingUtil
        // find it again.
        setRootTag(root);
        // Sets bit 0x10, so the first executeBindings runs every branch, including the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask of executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The toolbar's flags are reset too, so a full rebind here also rebuilds the toolbar.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit is set here or if the toolbar has work of its own.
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syvino.questionnaire.ui.user.viewmodel.NameAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvino.questionnaire.ui.user.viewmodel.NameAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x8 makes the next pass re-read every model field; with a null model both fields get
        // null text, and the click command and toolbar model become null.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of the bindable viewModel property; this is separate from scheduling
        // the rebind below.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the toolbar binding observes with the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for viewModel.name, 1 for
        // viewModel.idcard and 2 for the include.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIdcard((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInclude((com.syvino.questionnaire.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // set() on an ObservableField reports field id BR._all; any other field id returns false
        // and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdcard(androidx.databinding.ObservableField<java.lang.String> ViewModelIdcard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.syvino.questionnaire.databinding.LayoutToolbarBinding Include, int fieldId) {
        // A change reported by the toolbar sets only 0x4, which none of the masks below include,
        // so in that pass only executeBindingsOn(include) acts.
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
        // Reading and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdcard = null;
        java.lang.String viewModelIdcardGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitOnClickCommand = null;
        com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.syvino.questionnaire.ui.user.viewmodel.NameAuthViewModel viewModel = mViewModel;

        // 0x1b covers every bit except the include's 0x4.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 joins the name bit, the model bit and the full bit; for example typing in the
            // name field gives dirty 0x1, so only this block, the name setText and
            // executeBindingsOn(include) run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // Attaches this binding as a listener to the current name field under slot 0
                    // and drops the listener on any field registered before; with null it only
                    // removes.
                    updateRegistration(0, viewModelName);


                    // A missing model or field leaves viewModelNameGet null, and that null is what
                    // the name view receives below.
                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idcard
                        viewModelIdcard = viewModel.idcard;
                    }
                    // Same registration under slot 1 for the ID number field.
                    updateRegistration(1, viewModelIdcard);


                    if (viewModelIdcard != null) {
                        // read viewModel.idcard.get()
                        viewModelIdcardGet = viewModelIdcard.get();
                    }
            }
            // The toolbar model and the command are plain fields, re-read only for a new model or
            // a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null model both stay null and are passed on as null below.
                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.submitOnClickCommand
                        viewModelSubmitOnClickCommand = viewModel.submitOnClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Also runs for dirty 0x1, writing back into the view the text the user just typed
            // through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        // The watchers depend on no model value, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each watcher calls the matching InverseBindingListener after the text changes, which
            // makes the fields two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIdcardGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelSubmitOnClickCommand, false);
            // Hands the toolbar model to the child binding; executeBindingsOn below applies it
            // within this same pass.
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar binding's pending work last, after it has received its model above.
        executeBindingsOn(include);
    }
    /**
     * Writes the name field back into viewModel.name; nothing happens while the model or the
     * field is null.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.syvino.questionnaire.ui.user.viewmodel.NameAuthViewModel viewModel = mViewModel;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {


                    // set() notifies the field's listeners, reaching onChangeViewModelName, which
                    // sets 0x1 and schedules a pass that writes the same string back to this view.
                    viewModelName.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes the ID number field back into viewModel.idcard; nothing happens while the model or
     * the field is null.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.idcard.get()
            //         is viewModel.idcard.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.syvino.questionnaire.ui.user.viewmodel.NameAuthViewModel viewModel = mViewModel;
            // viewModel.idcard
            androidx.databinding.ObservableField<java.lang.String> viewModelIdcard = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.idcard != null
            boolean viewModelIdcardJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIdcard = viewModel.idcard;

                viewModelIdcardJavaLangObjectNull = (viewModelIdcard) != (null);
                if (viewModelIdcardJavaLangObjectNull) {


                    // Same round trip, through slot 1 and bit 0x2.
                    viewModelIdcard.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.idcard
        flag 2 (0x4L): include
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

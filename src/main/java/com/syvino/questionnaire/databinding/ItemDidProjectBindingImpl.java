/*
 * Fills one list row from a DidProjectItemViewModel. The entity's title, code and description go
 * into three text views, showSubmit decides whether the submit view shows, and two commands handle
 * clicks on the row and on that view. The observable fields entity and showSubmit are watched
 * through updateRegistration slots 0 and 1, so a change to either marks its own bit and requests a
 * rebind. A new model or a full rebind marks bits that reread everything. executeBindings clears
 * the bits under the lock and applies only the groups its masks select.
 */
package com.syvino.questionnaire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.ui.project.viewmodel.DidProjectItemViewModel;

/**
 * Dirty bits: 0x1 viewModel.entity changed, 0x2 viewModel.showSubmit changed, 0x4 the view model
 * was replaced, 0x8 full rebind.
 */
public class ItemDidProjectBindingImpl extends ItemDidProjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This row has no included layouts.
        sIncludes = null;
        // Every view carries a binding expression, so all of them are found by tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The view in slot 4, which receives the showSubmit visibility and the submitClick command.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemDidProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the code, title and description texts at 1 to 3 and the
        // submit button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDidProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 viewModel.entity and 1 viewModel.showSubmit.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags once the views are held in fields.
        this.appCompatTextView12.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root returns it.
        setRootTag(root);
        // Starts with a full pass: bit 0x8 lies in every mask of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no include here, so only this binding's own bits count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, and a value of another type
        // fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DidProjectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DidProjectItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new model rereads all of its values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is entity and slot 1 is showSubmit; any other slot asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.syvino.questionnaire.entity.TodoProject>) object, fieldId);
            case 1 :
                return onChangeViewModelShowSubmit((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.syvino.questionnaire.entity.TodoProject> ViewModelEntity, int fieldId) {
        // Only a BR._all report marks 0x1. ObservableField.set reports that id, so replacing the
        // entity rebuilds the three texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSubmit(androidx.databinding.ObservableBoolean ViewModelShowSubmit, int fieldId) {
        // ObservableBoolean.set reports BR._all only when the value actually changes, so setting
        // the same value again marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so bits set during the pass lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so a concurrent setViewModel cannot swap the model mid-pass.
        DidProjectItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.syvino.questionnaire.entity.TodoProject> viewModelEntity = null;
        com.syvino.questionnaire.entity.TodoProject viewModelEntityGet = null;
        java.lang.String viewModelEntityTitle = null;
        java.lang.String viewModelEntityCode = null;
        java.lang.String viewModelEntityDescription = null;
        java.lang.String textView7Text = null;
        androidx.databinding.ObservableBoolean viewModelShowSubmit = null;
        boolean viewModelShowSubmitGet = false;
        int viewModelShowSubmitViewVISIBLEViewGONE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitClick = null;

        // 0xf covers every bit, so this block runs whenever any flag is set; the inner masks pick
        // which values to reread.
        if ((dirtyFlags & 0xfL) != 0) {


            // The click commands are plain fields: only a new view model (0x4) or a full rebind
            // (0x8) rereads them.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                    // read viewModel.submitClick
                    viewModelSubmitClick = viewModel.submitClick;
                }
            }
            // Example: entity.set gives bits 0x1. 0x1 & 0xd is non-zero while 0x1 & 0xe and 0x1 &
            // 0xc are zero, so only the texts are rebuilt.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Moves the slot-0 listener to the current entity field, or removes it when there
                // is none, so an earlier model's field no longer triggers rebinds.
                updateRegistration(0, viewModelEntity);

                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }
                // With no entity, title, code and description stay null.
                if (viewModelEntityGet != null) {
                    viewModelEntityTitle = viewModelEntityGet.getTitle();
                    // Example: code P7 gives textView7 the left_brackets string, then P7, then the
                    // right_brackets string. With no entity the code is null, and string
                    // concatenation puts the letters null between the two strings.
                    viewModelEntityCode = viewModelEntityGet.getCode();
                    viewModelEntityDescription = viewModelEntityGet.getDescription();
                }
                // read ((@string/left_brackets) + (viewModel.entity.get().code)) + (@string/right_brackets)
                textView7Text = (textView7.getResources().getString(R.string.left_brackets) + viewModelEntityCode)
                        + textView7.getResources().getString(R.string.right_brackets);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showSubmit
                    viewModelShowSubmit = viewModel.showSubmit;
                }
                // The same rule holds for slot 1: the listener follows the current showSubmit
                // field.
                updateRegistration(1, viewModelShowSubmit);

                // A missing model or field leaves the flag false, so the view is GONE and its
                // space in the layout is freed.
                if (viewModelShowSubmit != null) {
                    // read viewModel.showSubmit.get()
                    viewModelShowSubmitGet = viewModelShowSubmit.get();
                }
                // read viewModel.showSubmit.get() ? View.VISIBLE : View.GONE
                viewModelShowSubmitViewVISIBLEViewGONE = viewModelShowSubmitGet ? View.VISIBLE : View.GONE;
            }
        }
        // A null entity sets the title and description views to null, which shows them empty.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView12, viewModelEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, textView7Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, viewModelEntityDescription);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView4.setVisibility(viewModelShowSubmitViewVISIBLEViewGONE);
        }
        // The commands are rebound only for a new model or a full rebind; a null model passes null
        // commands.
        if ((dirtyFlags & 0xcL) != 0) {

            // The whole row opens the survey; the submit button submits it.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelSubmitClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.showSubmit
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

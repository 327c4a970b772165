/*
 * Keeps the wait-upload row in step with an UploadProjectItemViewModel. The constructor pulls the
 * row's views out of the inflated hierarchy. Changes are recorded as bits in mDirtyFlags:
 * setViewModel sets one, a notification from the model's entity field sets another, and
 * invalidateAll sets a third. requestRebind then schedules executeBindings, which clears the bits
 * under a lock and refreshes only the views those bits affect. The entity's title and description
 * go to two text views, and its code is shown wrapped between two bracket strings. The model's
 * three click commands go to the root, the delete view and the upload view.
 */
package com.syvino.questionnaire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.ui.project.viewmodel.UploadProjectItemViewModel;

public class ItemWaitUploadBindingImpl extends ItemWaitUploadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view2 has an id but no expressions, so mapBindings finds it by that id and puts it in
        // slot 6; the other views are found through their binding tags.
        sViewsWithIds.put(R.id.view2, 6);
    }
    /**
     * Root layout from slot 0; it receives the item click command.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWaitUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root, 1 to 5 for the tagged text views, and 6 for view2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWaitUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only viewModel.entity is observed. The slot index
        // chosen for each argument is what ties a view to its field, so it must match where
        // mapBindings stored that view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // The binding tags were only needed to locate the views, so they are cleared once the
        // views are mapped.
        this.appCompatTextView12.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.tvDel.setTag(null);
        this.tvUpload.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass finds every field assigned; it also replaces the
        // all-ones starting value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variable or field sets 0x4. Both masks in executeBindings include it, so the
                // next pass refreshes all texts and click handlers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so a caller that sets variables by id can tell the
        // value was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((UploadProjectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UploadProjectItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read all three click commands and the entity, and
            // re-register the entity listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the viewModel.entity registration made by updateRegistration in
                // executeBindings.
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.syvino.questionnaire.entity.TodoProject>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.syvino.questionnaire.entity.TodoProject> ViewModelEntity, int fieldId) {
        // Only BR._all counts, which is what ObservableField.set reports; any other field id
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes that arrive during this
            // pass set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityTitle = null;
        com.syvino.questionnaire.ui.project.viewmodel.UploadProjectItemViewModel viewModel = mViewModel;
        com.syvino.questionnaire.entity.TodoProject viewModelEntityValue = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClickViewModel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand uploadClickViewModel = null;
        androidx.databinding.ObservableField<com.syvino.questionnaire.entity.TodoProject> viewModelEntity = null;
        java.lang.String viewModelEntityCode = null;
        java.lang.String stringValueOfRightBrackets = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand deleteClickViewModel = null;
        java.lang.String viewModelEntityDescription = null;
        java.lang.String stringValueOfLeftBrackets = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Click commands depend only on the model, so a pure entity change (dirtyFlags 0x1)
            // leaves them as they are.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClick
                    itemClickViewModel = viewModel.itemClick;
                    // read viewModel.uploadClick
                    uploadClickViewModel = viewModel.uploadClick;
                    // read viewModel.deleteClick
                    deleteClickViewModel = viewModel.deleteClick;
                }
            }


                // read viewModel.entity
                viewModelEntity = null;
                if (viewModel != null) {
                    viewModelEntity = viewModel.entity;
                }
                // Moves the slot-0 listener to the current entity field, or drops it when the
                // model or its entity is null.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityValue = viewModelEntity.get();
                }


        if ((dirtyFlags & 0x7L) != 0) {


            // If the model, its entity or the entity's value is null, all three strings stay null.
            // The title and description views then get null, and Java string concatenation turns
            // the missing code into the text null between the two brackets.
            if (viewModelEntityValue != null) {
                // read viewModel.entity.get().code
                viewModelEntityCode = viewModelEntityValue.getCode();
                // read viewModel.entity.get().description
                viewModelEntityDescription = viewModelEntityValue.getDescription();
                // read viewModel.entity.get().title
                viewModelEntityTitle = viewModelEntityValue.getTitle();
            }


            // read (@string/left_brackets) + (viewModel.entity.get().code)
            stringValueOfLeftBrackets = textView7.getResources().getString(R.string.left_brackets) + viewModelEntityCode;


            // read ((@string/left_brackets) + (viewModel.entity.get().code)) + (@string/right_brackets)
            stringValueOfRightBrackets = stringValueOfLeftBrackets + textView7.getResources().getString(R.string.right_brackets);
        }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The texts are applied under any of the three bits, including a pure entity change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView12, viewModelEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, stringValueOfRightBrackets);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, viewModelEntityDescription);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each view receives its command from the model; when the model is null, null commands
            // are passed.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClickViewModel, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvDel, deleteClickViewModel, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvUpload, uploadClickViewModel, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

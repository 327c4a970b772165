package com.syvino.questionnaire.databinding;

import com.syvino.questionnaire.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a to-do task row: tvTitle = entity.title, tvCode = @string/left_brackets + entity.code +
 * @string/right_brackets, tvDescription = entity.description, btnEdit runs editClick.
 * Dirty bits: 0x1 viewModel.entity changed, 0x2 view model replaced, 0x4 full rebind.
 */
public class ItemTodoProjectBindingImpl extends ItemTodoProjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view here carries an expression, so all are found by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTodoProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, tvTitle at 1, tvCode at 2, tvDescription at 3, btnEdit at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTodoProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: viewModel.entity, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.btnEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCode.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.syvino.questionnaire.ui.project.viewmodel.TodoProjectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvino.questionnaire.ui.project.viewmodel.TodoProjectItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new row model re-reads the commands and moves the listener to its field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.syvino.questionnaire.entity.TodoProject>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.syvino.questionnaire.entity.TodoProject> ViewModelEntity, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvino.questionnaire.ui.project.viewmodel.TodoProjectItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.syvino.questionnaire.entity.TodoProject> viewModelEntity = null;
        com.syvino.questionnaire.entity.TodoProject viewModelEntityGet = null;
        java.lang.String viewModelEntityTitle = null;
        java.lang.String viewModelEntityCode = null;
        java.lang.String viewModelEntityDescription = null;
        java.lang.String stringValueOfLeftBrackets = null;
        java.lang.String stringValueOfRightBrackets = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand editClickViewModel = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The commands are plain fields: re-read only for a new model or a full rebind.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editClick
                    editClickViewModel = viewModel.editClick;
                }
            }

                // read viewModel.entity
                if (viewModel != null) {
                    viewModelEntity = viewModel.entity;
                }
                // Moves the listener to the current field; null unregisters the previous one.
                updateRegistration(0, viewModelEntity);

                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }

                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().title
                    viewModelEntityTitle = viewModelEntityGet.getTitle();
                    // read viewModel.entity.get().code
                    viewModelEntityCode = viewModelEntityGet.getCode();
                    // read viewModel.entity.get().description
                    viewModelEntityDescription = viewModelEntityGet.getDescription();
                }

                // read (@string/left_brackets) + (viewModel.entity.get().code)
                stringValueOfLeftBrackets = tvCode.getResources().getString(com.syvino.questionnaire.R.string.left_brackets) + viewModelEntityCode;
                // read ((@string/left_brackets) + (viewModel.entity.get().code)) + (@string/right_brackets)
                stringValueOfRightBrackets = stringValueOfLeftBrackets + tvCode.getResources().getString(com.syvino.questionnaire.R.string.right_brackets);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, stringValueOfRightBrackets);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelEntityDescription);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnEdit, editClickViewModel, false);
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

/*
 * Binds a file-list screen's RecyclerView and included toolbar to a FileListViewModel.
 * setViewModel, the observed item list (through onFieldChange) and invalidateAll each set a dirty
 * bit. The bits drive executeBindings, which sets the layout manager and divider on a full
 * refresh, passes the view model's item binding and list to the adapter setter, and hands the
 * toolbar view model down. The toolbar binding shares this binding's invalidation and lifecycle
 * owner and is rebound on every pass.
 */
package com.syvino.questionnaire.databinding;

import com.syvino.questionnaire.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFileListBindingImpl extends ActivityFileListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has three slots: 0 root, 1 recycler view, 2 included toolbar. No view is
        // reached by id alone, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.syvino.questionnaire.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 list, 0x2 toolbar, 0x4 view model, 0x8 full refresh. The starting value of -1
     * stands until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the item list, 1 for the toolbar.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.syvino.questionnaire.databinding.LayoutToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The recycler view is both a public field and a bound view, so its lookup tag is cleared
        // through the inherited field.
        this.recyclerView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask (0xd, 0xc and 0x8), so a full refresh reruns every step of
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syvino.questionnaire.ui.project.viewmodel.FileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvino.questionnaire.ui.project.viewmodel.FileListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0xd and 0xc but not in 0x8. A new view model rebinds the adapter and the
            // toolbar view model but leaves the layout manager and divider as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.FileListItemViewModel>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.syvino.questionnaire.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.FileListItemViewModel> ViewModelObservableList, int fieldId) {
        // A reported list change arrives with BR._all. It sets 0x1, and setAdapter then reruns
        // with the same list and item binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.syvino.questionnaire.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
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
        // The bits are taken and cleared under the lock, so a list change arriving mid-pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.FileListItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.syvino.questionnaire.ui.project.viewmodel.FileListItemViewModel> viewModelItemBinding = null;
        com.syvino.questionnaire.ui.project.viewmodel.FileListViewModel viewModel = mViewModel;
        com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;

        // 0xd is 0x8 | 0x4 | 0x1. Example: a list change gives 0x1, which passes 0xd but fails 0xc
        // and 0x8, so only the adapter call reruns. The item binding is re-read together with the
        // list.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves listener slot 0 to the current list, so that list's changes come back as
                // local field 0.
                updateRegistration(0, viewModelObservableList);
        }
        // The toolbar view model has no observable slot. Only a new view model or a full refresh
        // re-reads it.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // The linear layout manager and vertical divider are set only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model, both the item binding and the list are null. The last four
            // arguments are always null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Hands the toolbar view model, possibly null, to the included binding.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's own pending bindings on every pass; its bit 0x2 is checked by no mask
        // here.
        executeBindingsOn(toolbar);
    }

}

/*
 * Connects the finish-project layout to a FinishProjectViewModel. The root ConstraintLayout, a
 * RecyclerView and an included toolbar binding are taken from the inflated tree once. After that,
 * setters and observed changes set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits and pushes only the affected values: the view model's list and
 * item binding into the RecyclerView adapter, and its toolbar view model into the included
 * binding. On a full invalidation it also sets a vertical linear layout manager and divider.
 * Invalidation, lifecycle owner and pending checks are forwarded to the toolbar binding.
 */
package com.syvino.questionnaire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;

public class ActivityFinishProjectBindingImpl extends ActivityFinishProjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots; the toolbar layout is included under the view in slot 0, and its
        // binding is stored in slot 2, matching the cast in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFinishProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns a 3-element array: index 0 is the root
        // ConstraintLayout, 1 the RecyclerView and 2 the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFinishProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 for the view model's list and id 1 for
        // the toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.syvino.questionnaire.databinding.LayoutToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with everything pending, so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x8 alone is enough because every mask in executeBindings
                // contains it, so a full pass runs each branch.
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
            setViewModel((com.syvino.questionnaire.ui.project.viewmodel.FinishProjectViewModel) variable);
        }
        else {
            // Only the viewModel id is accepted; any other id leaves state untouched and returns
            // false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvino.questionnaire.ui.project.viewmodel.FinishProjectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are told first; the views change only when executeBindings
        // later runs.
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
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.FinishProjectItemViewModel>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.syvino.questionnaire.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.FinishProjectItemViewModel> ViewModelObservableList, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty; returning true lets the base
        // class schedule a rebind.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvino.questionnaire.ui.project.viewmodel.FinishProjectViewModel viewModel = mViewModel;
        com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.FinishProjectItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.syvino.questionnaire.ui.project.viewmodel.FinishProjectItemViewModel> viewModelItemBinding = null;

        // 0xd is list (0x1) plus viewModel (0x4) plus full (0x8). For example, a list change sets
        // 0x1 and reaches only this read and the adapter update, while a new view model sets 0x4
        // and reaches every branch except the layout-manager setup.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves the list listener onto the current list, or drops it when the view model
                // or list is null; later list changes come back as local field 0.
                updateRegistration(0, viewModelObservableList);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // These depend only on the full-rebind bit, so they run once per invalidateAll and not
            // on each list change.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null view model, a null item binding and a null list are passed; the trailing
            // nulls leave the adapter's optional arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

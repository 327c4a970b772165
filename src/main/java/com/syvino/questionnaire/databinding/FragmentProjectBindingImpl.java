/*
 * Binds the project fragment's layout to a ProjectViewModel. The constructor maps the inflated
 * view tree into a four-slot array and hands the toolbar include, RecyclerView and
 * SmartRefreshLayout to the superclass, then schedules a full bind. Setting the view model, or a
 * change reported by its observable list or by the include, sets bits in mDirtyFlags.
 * executeBindings later takes and clears those bits and pushes only the affected values to the
 * views, then runs the include's own bindings. The flag word is read and written only inside
 * synchronized(this) blocks.
 */
package com.syvino.questionnaire.databinding;

import com.syvino.questionnaire.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProjectBindingImpl extends FragmentProjectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the four bound slots; setIncludes(0, ...) records that the root view at slot 0
        // contains the layout_toolbar include, whose binding mapBindings places in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.syvino.questionnaire.R.layout.layout_toolbar});
        // No extra views are looked up by plain id, so only the tagged views and the include fill
        // the array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the slots the private constructor casts: 0 root LinearLayout, 1
        // SmartRefreshLayout, 2 RecyclerView, 3 toolbar include binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 watches the view model's observable list and slot
        // 1 the include, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.syvino.questionnaire.databinding.LayoutToolbarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Registers the include as a contained binding, so its changes arrive through
        // onFieldChange as field 1.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first executeBindings also installs the RecyclerView's layout and
        // line managers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because 0x8 alone reaches every branch: the masks
                // 0xd, 0xc and 0x8 all contain bit 0x8.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately.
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
        // Work still queued in the include also counts as pending for this binding.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is declared here; any other id leaves the binding untouched
        // and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.syvino.questionnaire.ui.project.viewmodel.ProjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvino.questionnaire.ui.project.viewmodel.ProjectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xc, so replacing the view model re-reads the list,
            // item binding, toolbar model and both commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index: 0 from updateRegistration(0, ...) and 1 from the
        // contained include.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.ProjectItemViewModel>) object, fieldId);
            case 1 :
                return onChangeInclude((com.syvino.questionnaire.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.ProjectItemViewModel> ViewModelObservableList, int fieldId) {
        // Only a BR._all notification marks the list dirty; any other field id returns false and
        // requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is inside 0xd but not 0xc, so a list change resets the adapter
                    // without touching the toolbar or refresh commands.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.syvino.questionnaire.databinding.LayoutToolbarBinding include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No branch in executeBindings tests 0x2; the include's own views update
                    // through executeBindingsOn at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps any bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.ProjectItemViewModel> androidxDatabindingObservableListViewModelObservableList = null;
        com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.syvino.questionnaire.ui.project.viewmodel.ProjectItemViewModel> viewModelItemBinding = null;
        com.syvino.questionnaire.ui.project.viewmodel.ProjectViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadCommand = null;

        // 0xd is list (0x1), view model (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null view model, both locals stay null and slot 0 is registered against
                // null.
                if (viewModel != null) {
                    // read viewModel.observableList
                    androidxDatabindingObservableListViewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Re-points listener slot 0 at the current list, so changes to a newly assigned
                // list reach onFieldChange case 0.
                updateRegistration(0, androidxDatabindingObservableListViewModelObservableList);
        }
        // 0xc is view model (0x4) plus full invalidation (0x8); these values are read only when
        // the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.onLoadCommand
                    viewModelOnLoadCommand = viewModel.onLoadCommand;
                }


        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the toolbar model into the include, whose views change when executeBindingsOn
            // runs below.
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
            com.syvino.questionnaire.binding.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadCommand);
        }
        // Bit 0x8 is set only by invalidateAll and the all-ones initial value, so the linear
        // layout manager and vertical divider are installed only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The trailing nulls leave the adapter, item ids, view-holder factory and diff
            // configuration unspecified in this call.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, androidxDatabindingObservableListViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.syvino.questionnaire.ui.project.viewmodel.ProjectItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.syvino.questionnaire.ui.project.viewmodel.ProjectItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.syvino.questionnaire.ui.project.viewmodel.ProjectItemViewModel>) null);
        }
        // Runs after this layout's bindings, so a toolbar model set above is applied in the same
        // pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): include
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

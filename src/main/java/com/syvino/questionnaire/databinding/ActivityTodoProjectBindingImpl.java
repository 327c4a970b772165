package com.syvino.questionnaire.databinding;

import com.syvino.questionnaire.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the to-do task list: etSearch two-way to viewModel.keyword, the refresh layout to the
 * refresh and load-more commands, the list to viewModel.observableList with viewModel.itemBinding,
 * and the toolbar include to viewModel.toolbarViewModel.
 */
public class ActivityTodoProjectBindingImpl extends ActivityTodoProjectBinding  {

    /**
     * Describes the single include: layout_toolbar sits inside the root (slot 0), and its binding
     * lands at slot 4 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 etSearch, 2 refreshLayout, 3 list and 4 the toolbar include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.syvino.questionnaire.R.layout.layout_toolbar});
        // Null, so mapBindings looks up no view by its id; every slot is found through its binding
        // tag.
        sViewsWithIds = null;
    }
    /**
     * The root LinearLayout, taken from slot 0 of the mapped views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Maps the inflated tree into a five-entry array, one entry per slot, and hands it to the
     * private constructor.
     */
    public ActivityTodoProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the layout put that view type in that slot; a layout that does not match
     * fails here with a ClassCastException.
     */
    private ActivityTodoProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 viewModel.keyword, 1 viewModel.observableList and 2 the
        // include.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (com.syvino.questionnaire.databinding.LayoutToolbarBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Clears the lookup tag that mapBindings used, now that the view is held in a field.
        this.etSearch.setTag(null);
        // Links the include to this binding, so a rebind the include requests is carried out
        // through this binding's pass.
        setContainedBinding(this.include);
        this.list.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding as the root view's tag, which is how a later
        // DataBindingUtil.getBinding on the same view finds it.
        setRootTag(root);
        // Schedules the first pass with bit 0x10, which applies every binding, the watcher and the
        // list setup included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and listener callbacks may touch from other
        // threads while executeBindings reads it.
        synchronized(this) {
                // 0x10 is in every mask of executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it has to be invalidated separately to redraw in
        // full.
        include.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or the include still holds unapplied changes.
     */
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

    /**
     * Only BR.viewModel is accepted; any other id leaves state untouched and returns false. A
     * value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syvino.questionnaire.ui.project.viewmodel.TodoProjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvino.questionnaire.ui.project.viewmodel.TodoProjectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x19, 0x1a and 0x18, so a new model rereads every value.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several setter calls made before
        // the pass share one rebind.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include, so lifecycle-aware values there follow the same
        // owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the registered listeners; localFieldId is the slot that was given to
     * updateRegistration. Returning true makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.TodoProjectItemViewModel>) object, fieldId);
            case 2 :
                return onChangeInclude((com.syvino.questionnaire.databinding.LayoutToolbarBinding) object, fieldId);
        }
        // An unknown slot marks nothing and asks for no rebind.
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        // Only a change reported with BR._all marks the bit; a change under any other property id
        // returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.TodoProjectItemViewModel> ViewModelObservableList, int fieldId) {
        // Bit 0x2 leads executeBindings to hand the list to the adapter again, through mask 0x1a.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.syvino.questionnaire.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Bit 0x4 is in no value mask of executeBindings, so a pass it causes only reaches
        // executeBindingsOn(include).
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
        // Snapshots and clears the flags under the lock. A change that arrives during the pass
        // sets fresh bits and leads to another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
        java.lang.String viewModelKeywordGet = null;
        androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.TodoProjectItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.syvino.questionnaire.ui.project.viewmodel.TodoProjectItemViewModel> viewModelItemBinding = null;
        com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadCommand = null;
        // Read once into a local, so a setViewModel on another thread cannot swap the model
        // halfway through the pass.
        com.syvino.questionnaire.ui.project.viewmodel.TodoProjectViewModel viewModel = mViewModel;

        // 0x1b covers every bit except the include's 0x4.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: a typed keyword sets only 0x1. 0x1 & 0x19 is non-zero while 0x1 & 0x1a and
            // 0x1 & 0x18 are zero, so only the search text is reread and reapplied.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.keyword;
                    }
                    // Runs even when the model or the field is null. It moves the slot-0 listener
                    // to the current keyword field, or drops it on null, so an old model's field
                    // stops triggering rebinds.
                    updateRegistration(0, viewModelKeyword);


                    // A null field leaves the text null.
                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.get()
                        viewModelKeywordGet = viewModelKeyword.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // The same rule holds for slot 1: the listener follows the current list, so
                    // changes to its elements mark 0x2.
                    updateRegistration(1, viewModelObservableList);
            }
            // Plain fields, re-read only for a new model or a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadCommand
                        viewModelOnLoadCommand = viewModel.onLoadCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter skips text equal to what the view already shows, so the echo of the
            // inverse listener's own write does not loop back into the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelKeywordGet);
        }
        // The watcher, layout manager and divider depend on no model value: full rebind only.
        if ((dirtyFlags & 0x10L) != 0) {

            // Installs the watcher that calls etSearchandroidTextAttrChanged after each edit; the
            // three null callbacks attach no other text handlers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            // Gives the list a linear layout manager and the line manager from
            // LineManagers.vertical().
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.list, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.list, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Hands the item binding and the list to the adapter helper, and both are null while
            // there is no model. The remaining nulls supply no custom adapter, item ids, holder
            // factory or diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, viewModelItemBinding, viewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.syvino.questionnaire.ui.project.viewmodel.TodoProjectItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.syvino.questionnaire.ui.project.viewmodel.TodoProjectItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig<com.syvino.questionnaire.ui.project.viewmodel.TodoProjectItemViewModel>)null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Gives the toolbar its model here, before executeBindingsOn below applies it.
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
            // Wires pull-to-refresh and load-more to the two commands; with a null model both
            // commands are null.
            com.syvino.questionnaire.binding.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadCommand);
        }
        // Runs the include's pending bindings in this same pass, so the toolbar reflects the model
        // that was just set.
        executeBindingsOn(include);
    }
    /**
     * Writes the search text back into viewModel.keyword; nothing happens while the model or the
     * field is null.
     */
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in etSearch. Setting the keyword fires its change listener,
        // which marks 0x1 and leads to a setText carrying the same text.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.get()
            //         is viewModel.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel
            com.syvino.questionnaire.ui.project.viewmodel.TodoProjectViewModel viewModel = mViewModel;
            // viewModel.keyword
            androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeyword = viewModel.keyword;

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {


                    // Notifies the field's observers, this binding's slot-0 listener among them
                    // while it is registered.
                    viewModelKeyword.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel.observableList
        flag 2 (0x4L): include
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

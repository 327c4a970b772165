/*
 * Keeps the web-view screen's toolbar in step with a ToolbarViewModel. setViewModel marks bit 0x2
 * and invalidateAll marks 0x4, while the included binding reporting BR._all marks 0x1.
 * executeBindings takes and clears these bits under the lock. When 0x2 or 0x4 is set it passes
 * viewModel.toolbarViewModel to the include, and on every pass it then runs the include's own
 * pending bindings.
 */
package com.syvino.questionnaire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

/**
 * Binds activity_webview: only the included toolbar takes viewModel.toolbarViewModel; the WebView
 * is found by id.
 */
public class ActivityWebviewBindingImpl extends ActivityWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root LinearLayout, 1 the included layout_toolbar and 2 the webview.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Maps R.id.webview to slot 2, so mapBindings finds the WebView by its id rather than by a
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
    }
    /**
     * The root LinearLayout, from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the included toolbar binding.
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[1]
            , (WebView) bindings[2]
            );
        // Makes the include a child of this binding, so it rebinds through this binding's pass.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them; anything set earlier is covered by
                // 0x4, which lies in the 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags and must be invalidated separately.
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
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread viewModel.toolbarViewModel.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that viewModel changed; the actual rebind is only
        // scheduled on the next line.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include's lifecycle-aware values follow it too.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the include; any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        // Only a BR._all report from the include counts; a change under any other id is ignored
        // here.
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
        // Snapshots and clears under the lock, so bits set during the pass lead to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModelToolbarViewModel = null;
        // A local copy, so a concurrent setViewModel cannot change the model mid-pass.
        ToolbarViewModel viewModel = mViewModel;

        // 0x6 is viewModel (0x2) or full rebind (0x4); an include change alone only reaches
        // executeBindingsOn.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null model passes null on to the include.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // Example: after setViewModel the bits are 0x2, and 0x2 & 0x6 = 0x2, so the include
        // receives the new toolbarViewModel before its bindings run below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.include.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the include's pending bindings on every pass, so its own changes are applied here
        // as well.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

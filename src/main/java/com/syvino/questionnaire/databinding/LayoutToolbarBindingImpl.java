/*
 * Keeps the toolbar views in step with a ToolbarViewModel. The model supplies three click commands
 * and five observables: title text, right text, and visibility ints for the back icon, the right
 * icon and the right text. Each observable has its own bit in mDirtyFlags, and the model and
 * invalidateAll each have another. A change sets its bit and requestRebind schedules
 * executeBindings. That method clears the bits under a lock, re-registers and re-reads only the
 * observables whose bit or model bit is set, and then applies only the view updates that depend on
 * them.
 */
package com.syvino.questionnaire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; all five views come through binding tags.
        sViewsWithIds = null;
    }

    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the Toolbar root, 1 ivBack, 2 tvTitle, 3 tvRightText and 4 ivRightIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 5, one for each observable that executeBindings registers,
        // numbered 0 to 4 as in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed to locate the views, so they are cleared once mapping is done.
        this.ivBack.setTag(null);
        this.ivRightIcon.setTag(null);
        this.toolbar.setTag(null);
        this.tvRightText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Called after every field is assigned; it also replaces the all-ones starting value of
        // mDirtyFlags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask in executeBindings, so the next pass re-reads the
                // model and re-applies every visibility, text and click binding.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so a caller that sets variables by id can tell it
        // was not consumed.
        if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // 0x20 is also in every mask, so a new model causes each observable registration to
            // move to the new model's fields and every view to be refreshed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches an updateRegistration call in executeBindings, and each handler
        // sets one bit from 0x1 (slot 0) to 0x10 (slot 4).
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelRightIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelRightTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelBackVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        // Only BR._all counts, which is what set() on ObservableField and ObservableInt reports;
        // other field ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelBackVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelBackVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so notifications during this pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        java.lang.String toolbarViewModelRightTextGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelRightIconOnClick = null;
        int toolbarViewModelBackVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelBackOnClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelRightTextOnClick = null;
        java.lang.String toolbarViewModelTitleTextGet = null;
        androidx.databinding.ObservableInt toolbarViewModelBackVisibleObservable = null;
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        int toolbarViewModelRightTextVisibleObservableGet = 0;

        // 0x7f covers all seven bits; if none is set, nothing is read and every update below is
        // skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The commands depend only on the model, so changes to the observables alone (bits 0x1
            // to 0x10) do not re-read them.
            if ((dirtyFlags & 0x60L) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.backOnClick
                    toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                    // read toolbarViewModel.rightTextOnClick
                    toolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                    // read toolbarViewModel.rightIconOnClick
                    toolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                }
            }


        // Example: after titleText.set(...) only bit 0x1 is set. 0x61 matches here, while 0x60,
        // 0x62, 0x64, 0x68 and 0x70 do not, so only the title is re-read and only tvTitle is
        // updated.
        if ((dirtyFlags & 0x61L) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.titleText
                    toolbarViewModelTitleText = toolbarViewModel.titleText;
                }
                // Moves slot 0's listener to the current titleText, or removes it when the model
                // or field is null.
                updateRegistration(0, toolbarViewModelTitleText);

                if (toolbarViewModelTitleText != null) {
                    // read toolbarViewModel.titleText.get()
                    toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.rightIconVisibleObservable
                    toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                }
                // Slot 1 follows rightIconVisibleObservable; a null observable leaves the value at
                // 0, which is View.VISIBLE.
                updateRegistration(1, toolbarViewModelRightIconVisibleObservable);

                if (toolbarViewModelRightIconVisibleObservable != null) {
                    // read toolbarViewModel.rightIconVisibleObservable.get()
                    toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.rightTextVisibleObservable
                    toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                }
                // Slot 2 follows rightTextVisibleObservable; a null observable also yields 0, so
                // the right text is shown.
                updateRegistration(2, toolbarViewModelRightTextVisibleObservable);

                if (toolbarViewModelRightTextVisibleObservable != null) {
                    // read toolbarViewModel.rightTextVisibleObservable.get()
                    toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.backVisibleObservable
                    toolbarViewModelBackVisibleObservable = toolbarViewModel.backVisibleObservable;
                }
                // Slot 3 follows backVisibleObservable, again with 0 (visible) as the value when
                // it is null.
                updateRegistration(3, toolbarViewModelBackVisibleObservable);

                if (toolbarViewModelBackVisibleObservable != null) {
                    // read toolbarViewModel.backVisibleObservable.get()
                    toolbarViewModelBackVisibleObservableGet = toolbarViewModelBackVisibleObservable.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.rightText
                    toolbarViewModelRightText = toolbarViewModel.rightText;
                }
                // Slot 4 follows rightText; with no model or field, null text is passed on.
                updateRegistration(4, toolbarViewModelRightText);

                if (toolbarViewModelRightText != null) {
                    // read toolbarViewModel.rightText.get()
                    toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                }
        }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The int is passed to setVisibility unchanged, so the model has to hold View
            // constants such as VISIBLE, INVISIBLE or GONE.
            this.ivBack.setVisibility(toolbarViewModelBackVisibleObservableGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Re-applied only for a new model or invalidateAll; a null model passes null commands
            // to all three views.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, toolbarViewModelBackOnClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivRightIcon, toolbarViewModelRightIconOnClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRightText, toolbarViewModelRightTextOnClick, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.ivRightIcon.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Mask 0x70 matches only rightText, the model or invalidateAll, the same bits that
            // controlled reading it above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightText, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.tvRightText.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Uses the string read under the same 0x61 mask, so the title is written only when it
            // was re-read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, toolbarViewModelTitleTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.titleText
        flag 1 (0x2L): toolbarViewModel.rightIconVisibleObservable
        flag 2 (0x4L): toolbarViewModel.rightTextVisibleObservable
        flag 3 (0x8L): toolbarViewModel.backVisibleObservable
        flag 4 (0x10L): toolbarViewModel.rightText
        flag 5 (0x20L): toolbarViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

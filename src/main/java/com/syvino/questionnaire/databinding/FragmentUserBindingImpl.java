/*
 * Binds a user profile screen to a UserViewModel: avatar, nickname, a real-name row, cache-size
 * and unused-memory text, clickable rows, a logout button and an included toolbar. The observable
 * fields unuseMem, cacheSize and entity, plus the User that entity holds, are observed as local
 * fields with ids 0, 1, 3 and 4; id 2 is the toolbar. Their callbacks set bits 0x1–0x10 in
 * mDirtyFlags, setting the view model sets 0x20, and invalidateAll sets 0x40. executeBindings
 * snapshots the bits, re-reads only values whose mask matches, pushes them to the views and
 * flushes the toolbar binding.
 */
package com.syvino.questionnaire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 slots: 0 is the root, 1–14 are views located by layout tag, 15 is the included
        // toolbar binding, and 16–23 are views located only by the ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {15},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView, 16);
        sViewsWithIds.put(R.id.appCompatTextView2, 17);
        sViewsWithIds.put(R.id.constraintLayout5, 18);
        sViewsWithIds.put(R.id.appCompatTextView3, 19);
        sViewsWithIds.put(R.id.constraintLayout6, 20);
        sViewsWithIds.put(R.id.appCompatTextView4, 21);
        sViewsWithIds.put(R.id.appCompatTextView5, 22);
        sViewsWithIds.put(R.id.appCompatImageView2, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.syvino.questionnaire.databinding.LayoutToolbarBinding) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Only tag-located views have their tags cleared; the id-only views in slots 16–23 are
        // left as they are.
        this.appCompatImageView.setTag(null);
        this.constraintLayout.setTag(null);
        this.constraintLayout11.setTag(null);
        this.constraintLayout15.setTag(null);
        this.constraintLayout2.setTag(null);
        this.constraintLayout3.setTag(null);
        this.constraintLayout4.setTag(null);
        this.constraintLayout7.setTag(null);
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.policyRuleCl.setTag(null);
        this.tvCacheSize.setTag(null);
        this.tvMemUnused.setTag(null);
        this.userRuleCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 appears in every mask used by executeBindings (0x7b, 0x61, 0x62, 0x78,
                // 0x60), so after this call every text, visibility, image and click command is set
                // again.
                mDirtyFlags = 0x40L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding has unapplied bits, or while the toolbar binding has pending
            // work of its own.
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
        // Only BR.viewModel is accepted; other ids return false without touching state.
        if (BR.viewModel == variableId) {
            setViewModel((com.syvino.questionnaire.ui.user.viewmodel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvino.questionnaire.ui.user.viewmodel.UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like 0x40, bit 0x20 is in every mask. Replacing the view model therefore re-reads
            // all its fields, re-registers the field listeners and rewires every click command.
            mDirtyFlags |= 0x20L;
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
        // Ids follow the updateRegistration calls: 0 is unuseMem, 1 is cacheSize, 3 is the entity
        // field and 4 is the User it currently holds; 2 is the toolbar binding linked by
        // setContainedBinding. Each handler sets its bit only for BR._all and otherwise returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnuseMem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCacheSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInclude((com.syvino.questionnaire.databinding.LayoutToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.syvino.questionnaire.entity.User>) object, fieldId);
            case 4 :
                return onChangeViewModelEntityGet((com.syvino.questionnaire.entity.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnuseMem(androidx.databinding.ObservableField<java.lang.String> ViewModelUnuseMem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCacheSize(androidx.databinding.ObservableField<java.lang.String> ViewModelCacheSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.syvino.questionnaire.databinding.LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.syvino.questionnaire.entity.User> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles notifications from the User object itself. Bit 0x10 routes them to the avatar,
     * nickname and real-name branch without re-reading the other fields.
     */
    private boolean onChangeViewModelEntityGet(com.syvino.questionnaire.entity.User ViewModelEntityGet, int fieldId) {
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
        // Copies and clears under the lock, so changes that arrive during the pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEntityGetIsRealname = 0;
        com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.syvino.questionnaire.ui.user.viewmodel.UserViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityGetAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnuseMem = null;
        java.lang.String viewModelUnuseMemGet = null;
        int viewModelEntityGetIsRealnameViewVISIBLEViewGONE = 0;
        java.lang.String viewModelEntityGetUserNickname = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCacheSize = null;
        java.lang.String viewModelCacheSizeGet = null;
        androidx.databinding.ObservableField<com.syvino.questionnaire.entity.User> viewModelEntity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelServiceOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFeedbackOnClickCommand = null;
        com.syvino.questionnaire.entity.User viewModelEntityGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPolicyOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelModifyInfoOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPasswordOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAboutOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCleanOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAvaterOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRealnameOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLogoutOnClickCommand = null;
        boolean viewModelEntityGetIsRealnameInt0 = false;

        // Mask 0x7b is every bit except the toolbar's 0x4. A toolbar-only change skips all reads
        // and only flushes the included binding at the end.
        if ((dirtyFlags & 0x7bL) != 0) {


            // Runs for unuseMem (0x1), the view model (0x20) or the initial pass (0x40). Example:
            // a cacheSize change (0x2) gives 0x2 & 0x61 = 0, so unuseMem is neither re-read nor
            // re-registered.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unuseMem
                        viewModelUnuseMem = viewModel.unuseMem;
                    }
                    // Registers before reading, so a later change to the field reports back
                    // through id 0. If the field is null, nothing stays observed under id 0 and
                    // the text stays null.
                    updateRegistration(0, viewModelUnuseMem);


                    if (viewModelUnuseMem != null) {
                        // read viewModel.unuseMem.get()
                        viewModelUnuseMemGet = viewModelUnuseMem.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cacheSize
                        viewModelCacheSize = viewModel.cacheSize;
                    }
                    updateRegistration(1, viewModelCacheSize);


                    if (viewModelCacheSize != null) {
                        // read viewModel.cacheSize.get()
                        viewModelCacheSizeGet = viewModelCacheSize.get();
                    }
                }
            // Mask 0x78 combines entity (0x8), the User (0x10), the view model and the initial
            // pass. Swapping the User inside entity and a change reported by the same User both
            // refresh the avatar, nickname and real-name row.
            if ((dirtyFlags & 0x78L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(3, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }
                    // Moves listener id 4 to the User now held. When entity holds null, no User is
                    // observed under id 4.
                    updateRegistration(4, viewModelEntityGet);


                    // With no User, avatar and nickname stay null and is_realname stays 0.
                    // Example: a null User gives 0 == 0, so the real-name row is VISIBLE; a User
                    // whose getIs_realname() returns 1 gives GONE.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().getAvatar()
                        viewModelEntityGetAvatar = viewModelEntityGet.getAvatar();
                        // read viewModel.entity.get().getIs_realname()
                        viewModelEntityGetIsRealname = viewModelEntityGet.getIs_realname();
                        // read viewModel.entity.get().getUser_nickname()
                        viewModelEntityGetUserNickname = viewModelEntityGet.getUser_nickname();
                    }


                    // read viewModel.entity.get().getIs_realname() == 0
                    viewModelEntityGetIsRealnameInt0 = (viewModelEntityGetIsRealname) == (0);
                // Sets 0x100 or 0x80 on the local copy only, recording which side of the
                // is_realname test was taken; mDirtyFlags is not changed.
                if((dirtyFlags & 0x78L) != 0) {
                    if(viewModelEntityGetIsRealnameInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.entity.get().getIs_realname() == 0 ? View.VISIBLE : View.GONE
                    viewModelEntityGetIsRealnameViewVISIBLEViewGONE = (viewModelEntityGetIsRealnameInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            // The toolbar view model and the ten click commands are read only when the view model
            // is new or everything is invalidated. Field changes alone never re-read them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.policyOnClickCommand
                        viewModelPolicyOnClickCommand = viewModel.policyOnClickCommand;
                        // read viewModel.modifyInfoOnClickCommand
                        viewModelModifyInfoOnClickCommand = viewModel.modifyInfoOnClickCommand;
                        // read viewModel.passwordOnClickCommand
                        viewModelPasswordOnClickCommand = viewModel.passwordOnClickCommand;
                        // read viewModel.aboutOnClickCommand
                        viewModelAboutOnClickCommand = viewModel.aboutOnClickCommand;
                        // read viewModel.cleanOnClickCommand
                        viewModelCleanOnClickCommand = viewModel.cleanOnClickCommand;
                        // read viewModel.avaterOnClickCommand
                        viewModelAvaterOnClickCommand = viewModel.avaterOnClickCommand;
                        // read viewModel.realnameOnClickCommand
                        viewModelRealnameOnClickCommand = viewModel.realnameOnClickCommand;
                        // read viewModel.logoutOnClickCommand
                        viewModelLogoutOnClickCommand = viewModel.logoutOnClickCommand;
                        // read viewModel.feedbackOnClickCommand
                        viewModelFeedbackOnClickCommand = viewModel.feedbackOnClickCommand;
                        // read viewModel.serviceOnClickCommand
                        viewModelServiceOnClickCommand = viewModel.serviceOnClickCommand;
                    }
                }
        }
        // Avatar, real-name visibility and nickname share mask 0x78, so they are always written in
        // the same pass.
        if ((dirtyFlags & 0x78L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.appCompatImageView, viewModelEntityGetAvatar, 0);
            // The same row is the click target for realnameOnClickCommand below, so hiding it with
            // GONE also hides that entry point.
            this.constraintLayout11.setVisibility(viewModelEntityGetIsRealnameViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEntityGetUserNickname);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Each row or button gets its command from the view model. With a null view model,
            // every command passed here is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.constraintLayout, viewModelAvaterOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.constraintLayout11, viewModelRealnameOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.constraintLayout15, viewModelFeedbackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.constraintLayout2, viewModelModifyInfoOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.constraintLayout3, viewModelPasswordOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.constraintLayout4, viewModelAboutOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.constraintLayout7, viewModelCleanOnClickCommand, false);
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelLogoutOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.policyRuleCl, viewModelPolicyOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.userRuleCl, viewModelServiceOnClickCommand, false);
        }
        // Cache-size text is rewritten only on 0x2, 0x20 or 0x40, so an unuseMem change leaves it
        // alone.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCacheSize, viewModelCacheSizeGet);
        }
        // Unused-memory text is rewritten only on 0x1, 0x20 or 0x40.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemUnused, viewModelUnuseMemGet);
        }
        // Flushes the toolbar binding after its view model was set above in this pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.unuseMem
        flag 1 (0x2L): viewModel.cacheSize
        flag 2 (0x4L): include
        flag 3 (0x8L): viewModel.entity
        flag 4 (0x10L): viewModel.entity.get()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.entity.get().getIs_realname() == 0 ? View.VISIBLE : View.GONE == false
        flag 8 (0x100L): viewModel.entity.get().getIs_realname() == 0 ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}

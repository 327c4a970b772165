/*
 * Binds the profile-editing screen's views to a view model's user object and commands, and writes
 * edits in two text fields back into that user. The constructor takes the views from the mapped
 * bindings array, links the included toolbar binding and calls invalidateAll, so the first pass
 * binds everything. Inputs that change set bits in mDirtyFlags under a lock. executeBindings takes
 * and clears those bits, then updates only the groups of views whose inputs changed. The two
 * inverse listeners run when the real-name or company text changes and copy the new text into the
 * user's setters.
 */
package com.syvino.questionnaire.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.makeramen.roundedimageview.RoundedImageView;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ActivityModifyUserInfoBindingImpl extends ActivityModifyUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 21 matches the slot count given to mapBindings; slot 0, the root, includes the
        // toolbar layout, whose binding lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {11},
            new int[] {R.layout.layout_toolbar});
        // Views that have ids but no binding expressions go to slots 12 to 20 of the bindings
        // array, after the slots used for bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 12);
        sViewsWithIds.put(R.id.constraintLayout8, 13);
        sViewsWithIds.put(R.id.appCompatTextView7, 14);
        sViewsWithIds.put(R.id.constraintLayout9, 15);
        sViewsWithIds.put(R.id.appCompatTextView8, 16);
        sViewsWithIds.put(R.id.constraintLayout10, 17);
        sViewsWithIds.put(R.id.appCompatTextView9, 18);
        sViewsWithIds.put(R.id.appCompatTextView10, 19);
        sViewsWithIds.put(R.id.appCompatTextView11, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final Button btnSubmit;
    @NonNull
    private final TextView tvRealname;
    @NonNull
    private final RadioGroup rgSex;
    @NonNull
    private final EditText etCompany;
    @NonNull
    private final TextView tvBirthday;
    @NonNull
    private final TextView tvAddress;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener realnameAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of tvRealname and stores it through setRealname only when both
        // the view model and its user are non-null; otherwise the typed value is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.user.realname
            //         is viewModel.user.setRealname((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRealname);
            // localize variables for thread safety
            // viewModel.user != null
            boolean viewModelUserJavaLangObjectNull = false;
            // viewModel.user
            com.syvino.questionnaire.entity.User viewModelUser = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.syvino.questionnaire.ui.user.viewmodel.ModifyUserInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUser = viewModel.user;

                viewModelUserJavaLangObjectNull = (viewModelUser) != (null);
                if (viewModelUserJavaLangObjectNull) {




                    viewModelUser.setRealname(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etCompany's text into setCompany under the same rule: a null view model or null user
     * means nothing is stored.
     */
    private androidx.databinding.InverseBindingListener companyAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.user.company
            //         is viewModel.user.setCompany((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCompany);
            // localize variables for thread safety
            // viewModel.user != null
            boolean viewModelUserJavaLangObjectNull = false;
            // viewModel.user
            com.syvino.questionnaire.entity.User viewModelUser = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.syvino.questionnaire.ui.user.viewmodel.ModifyUserInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUser = viewModel.user;

                viewModelUserJavaLangObjectNull = (viewModelUser) != (null);
                if (viewModelUserJavaLangObjectNull) {




                    viewModelUser.setCompany(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel.user
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): set by invalidateAll
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 21 slots that the private constructor
     * casts by index.
     */
    public ActivityModifyUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityModifyUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 covers the observed local fields: id 0 for the toolbar binding and id 1 for
        // viewModel.user, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RoundedImageView) bindings[2]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (ImageView) bindings[12]
            , (com.syvino.questionnaire.databinding.LayoutToolbarBinding) bindings[11]
            );
        this.appCompatImageView.setTag(null);
        this.constraintLayout.setTag(null);
        this.constraintLayout11.setTag(null);
        this.constraintLayout12.setTag(null);
        // Marks the toolbar binding as contained in this one, so the two are handled as a parent
        // and child.
        setContainedBinding(this.include);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[10];
        this.btnSubmit.setTag(null);
        this.tvRealname = (android.widget.TextView) bindings[3];
        this.tvRealname.setTag(null);
        this.rgSex = (android.widget.RadioGroup) bindings[4];
        this.rgSex.setTag(null);
        this.etCompany = (android.widget.EditText) bindings[5];
        this.etCompany.setTag(null);
        this.tvBirthday = (android.widget.TextView) bindings[7];
        this.tvBirthday.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[9];
        this.tvAddress.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, so the first executeBindings runs every block, including the one-time
        // text watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, because 0x8 alone already falls inside the 0xe,
                // 0xc and 0x8 masks and so forces every block to run.
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding is invalidated as well, so it also rebinds fully.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any local flag is set, or when the toolbar binding itself has pending
            // work.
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
        // Only the viewModel variable is accepted; any other id leaves state untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.syvino.questionnaire.ui.user.viewmodel.ModifyUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvino.questionnaire.ui.user.viewmodel.ModifyUserInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both 0xe and 0xc, so a new view model re-reads both the user
            // fields and the commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the toolbar binding observe lifecycle-aware data with the same
        // owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 return false, so they mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.syvino.questionnaire.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUser((com.syvino.questionnaire.entity.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.syvino.questionnaire.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Only a whole-object change marks the toolbar dirty; a change reported for a single
        // property id returns false and sets no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUser(com.syvino.questionnaire.entity.User ViewModelUser, int fieldId) {
        // Likewise, the user is marked dirty only on a whole-object notification; a per-property
        // notification returns false and causes no rebind.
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
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during the bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvino.questionnaire.ui.user.viewmodel.ModifyUserInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelUserRealname = null;
        java.lang.String viewModelUserAddress = null;
        int viewModelUserSex = 0;
        com.syvino.questionnaire.entity.User viewModelUser = null;
        long viewModelUserBirthday = 0;
        java.lang.String java1LangStringTvBirthdayandroidGetResourcesGetStringRStringYyyyMMDd = null;
        java.lang.String viewModelUserCompany = null;
        java.lang.String viewModelUserAvatar = null;

        // The mask 0xe equals 0x2, 0x4 and 0x8 combined: user fields are re-read when the user
        // changed, the view model was replaced, or everything was invalidated.
        if ((dirtyFlags & 0xeL) != 0) {



                // read viewModel.user
                viewModelUser = (viewModel != null) ? viewModel.user : null;

                    // Re-registers field 1 on the current user, so notifications from a previous
                    // user object stop counting; a null user leaves nothing observed.
                    updateRegistration(1, viewModelUser);


                // With a null user the strings stay null, sex stays 0 and birthday stays 0. The
                // birthday is multiplied by 1000 before formatting, so a stored 86400 becomes
                // 86400000 ms, and a null user formats 0 ms.
                if (viewModelUser != null) {
                    // read viewModel.user.realname
                    viewModelUserRealname = viewModelUser.getRealname();
                    // read viewModel.user.address
                    viewModelUserAddress = viewModelUser.getAddress();
                    // read viewModel.user.sex
                    viewModelUserSex = viewModelUser.getSex();
                    // read viewModel.user.birthday
                    viewModelUserBirthday = viewModelUser.getBirthday();
                    // read viewModel.user.company
                    viewModelUserCompany = viewModelUser.getCompany();
                    // read viewModel.user.avatar
                    viewModelUserAvatar = viewModelUser.getAvatar();
                }
                // read TimeUtil.formatMsecToString(viewModel.user.birthday * 1000L, tvBirthday.getResources().getString(R.string.yyyyMMdd))
                java1LangStringTvBirthdayandroidGetResourcesGetStringRStringYyyyMMDd = com.syvino.questionnaire.utils.TimeUtil.formatMsecToString((viewModelUserBirthday) * (1000L), tvBirthday.getResources().getString(R.string.yyyyMMdd));
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRgCheckChangeListener1 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitOnClickCommand1 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnAddressClickCommand1 = null;
        com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel viewModelToolbarViewModel1 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBirthdayOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAvaterOnClickCommand1 = null;

        // The mask 0xc equals 0x4 and 0x8 combined, so commands are read only when the view model
        // is replaced or on invalidateAll; reassigning a command field on the same view model has
        // no effect until then.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null view model leaves every command and the toolbar view model null, and
                // those nulls are passed on to the adapters below.
                if (viewModel != null) {
                    // read viewModel.onRgCheckChangeListener
                    viewModelOnRgCheckChangeListener1 = viewModel.onRgCheckChangeListener;
                    // read viewModel.submitOnClickCommand
                    viewModelSubmitOnClickCommand1 = viewModel.submitOnClickCommand;
                    // read viewModel.onAddressClickCommand
                    viewModelOnAddressClickCommand1 = viewModel.onAddressClickCommand;
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel1 = viewModel.toolbarViewModel;
                    // read viewModel.onBirClickCommand
                    viewModelBirthdayOnClickCommand = viewModel.onBirClickCommand;
                    // read viewModel.avaterOnClickCommand
                    viewModelAvaterOnClickCommand1 = viewModel.avaterOnClickCommand;
                }
        }
        // Pushes the user values to the views, including the avatar image, the text fields and the
        // selected sex in the radio group.
        if ((dirtyFlags & 0xeL) != 0) {

            ViewAdapter.setImageUri(this.appCompatImageView, viewModelUserAvatar, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealname, viewModelUserRealname);
            com.syvino.questionnaire.binding.ViewAdapter.onRadioGroupCommand(this.rgSex, viewModelUserSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCompany, viewModelUserCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, java1LangStringTvBirthdayandroidGetResourcesGetStringRStringYyyyMMDd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelUserAddress);
        }
        // Attaches the click commands to the avatar, address and birthday rows and to the submit
        // button, plus the radio group's check listener and the toolbar view model.
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.constraintLayout, viewModelAvaterOnClickCommand1, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.constraintLayout11, viewModelOnAddressClickCommand1, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.constraintLayout12, viewModelBirthdayOnClickCommand, false);
            this.include.setToolbarViewModel(viewModelToolbarViewModel1);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSubmit, viewModelSubmitOnClickCommand1, false);
            com.syvino.questionnaire.binding.ViewAdapter.setOnCheckedChangeListener(this.rgSex, viewModelOnRgCheckChangeListener1);
        }
        // Only invalidateAll sets 0x8, so the inverse text watchers are attached on the full bind
        // and not on ordinary rebinds.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRealname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, realnameAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyAttrChanged);
        }
        // Runs the toolbar's pending bindings after its view model has been set above.
        executeBindingsOn(include);
    }
}

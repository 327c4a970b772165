/*
 * Binds a QuestionViewModel to the question screen's views: each rebind reads the model's fields
 * and turns them into visibility, enabled state, text and click or check commands for two buttons,
 * an EditText, a radio group, a checkbox container, the question text view, two unnamed TextViews
 * and a RecyclerView. Seven observables are registered under local ids 0 to 6, and each id owns
 * one bit of mDirtyFlags. A change sets its bit and requests a rebind; executeBindings then takes
 * and clears the bits and redoes only the view updates that depend on them. Bit 0x100 from
 * invalidateAll reaches every update, while bit 0x80 from setViewModel reaches all but the
 * one-time RecyclerView layout setup.
 */
package com.syvino.questionnaire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.ui.project.viewmodel.QuestionItemViewModel;
import com.syvino.questionnaire.ui.project.viewmodel.QuestionViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentQuestionBindingImpl extends FragmentQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 13 are views found by id that no expression in this class writes to; they
        // are only handed to the superclass. sIncludes is null because the layout has no included
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 11);
        sViewsWithIds.put(R.id.fl_content, 12);
        sViewsWithIds.put(R.id.ll_file, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These two TextViews have no field in the superclass: mboundView6 runs the show-file command,
     * and mboundView7 shows the file count and runs the file-list command.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 14 views, filling the indices 0 to 13 that the private
        // constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count, one slot for each observable id 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.syvino.questionnaire.weiget.FillInTheBlanksView) bindings[1]
            );
        // Each bound view's tag is cleared here because mapBindings used it only to locate that
        // view.
        this.btnLast.setTag(null);
        this.btnNext.setTag(null);
        this.etRemark.setTag(null);
        this.llCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        this.rgChoice.setTag(null);
        this.textView9.setTag(null);
        this.tvContent.setTag(null);
        // Tagging the root links it to this binding object, so the binding can be found again from
        // the view.
        setRootTag(root);
        // This queues the first full bind, so the views are filled from the ViewModel before they
        // are drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so this replaces the all-ones starting
                // value with just bit 0x100, which every block in executeBindings tests.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x80 left by setViewModel before the next
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares; any other id returns false so the
        // caller can tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.syvino.questionnaire.ui.project.viewmodel.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syvino.questionnaire.ui.project.viewmodel.QuestionViewModel ViewModel) {
        // The reference is stored before the flag is set, so the rebind that bit 0x80 triggers
        // reads the new model. notifyPropertyChanged then tells observers of this binding's
        // viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the ids passed to updateRegistration in executeBindings: 0 fileCount,
        // 1 isNeedEditText, 2 entity, 3 isLastQusetion, 4 isEdit, 5 observableList, 6
        // isFirstQusetion. A true return makes the base class schedule a rebind, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFileCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNeedEditText((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.syvino.questionnaire.entity.Question>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLastQusetion((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEdit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.QuestionItemViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelIsFirstQusetion((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFileCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFileCount, int fieldId) {
        // Only a BR._all notification, which a whole-value change of the field sends, marks the
        // bit. Any other field id returns false and causes no rebind. The six handlers below
        // follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNeedEditText(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNeedEditText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.syvino.questionnaire.entity.Question> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLastQusetion(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLastQusetion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEdit(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.syvino.questionnaire.ui.project.viewmodel.QuestionItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFirstQusetion(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFirstQusetion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives mid-bind sets a
        // fresh bit and triggers another pass instead of being cleared with this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null viewModel every field below stays null, booleans unbox to false and the
        // commands stay null, so views are reset rather than skipped.
        QuestionViewModel viewModel = mViewModel;
        ItemBinding viewModelItemBinding = null;
        ObservableList<QuestionItemViewModel> viewModelObservableList = null;
        Question viewModelEntityGet = null;
        int viewModelEntityGetType = 0;
        boolean viewModelEntityGetTypeInt9 = false;
        boolean viewModelEntityGetTypeInt9OrInt10 = false;
        boolean safeUnboxViewModelIsEditGet = false;
        boolean viewModelIsFirstQusetionInverse = false;
        int safeUnboxViewModelIsNeedEditTextGetViewVISIBLEViewGONE = 0;
        int safeUnboxViewModelIsLastQusetionGetViewGONEViewVISIBLE = 0;
        int safeUnboxViewModelIsLastQusetionGetViewVISIBLEViewGONE = 0;
        java.lang.String textView9Text = null;
        java.lang.String mboundView7Text = null;
        java.lang.String etRemarkText = null;
        java.lang.String viewModelEntityGetAnswer = null;
        BindingCommand viewModelOnShowFileCommand = null;
        BindingCommand viewModelNextOnClickCommand = null;
        BindingCommand viewModelLastOnClickCommand = null;
        BindingCommand viewModelOnRgCheckChangeListener = null;
        BindingCommand viewModelOnFileListCommand = null;
        BindingCommand viewModelOnCbCheckChangeListener = null;

        // 0x1ff covers the nine bits 0x1 to 0x100; the branch bits above 0x100 are only set inside
        // this block.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // The commands are plain fields, not observables, so they change only when the model
            // is replaced (0x80) or on a full invalidate (0x100).
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onShowFileCommand
                    viewModelOnShowFileCommand = viewModel.onShowFileCommand;
                    // read viewModel.nextOnClickCommand
                    viewModelNextOnClickCommand = viewModel.nextOnClickCommand;
                    // read viewModel.lastOnClickCommand
                    viewModelLastOnClickCommand = viewModel.lastOnClickCommand;
                    // read viewModel.onRgCheckChangeListener
                    viewModelOnRgCheckChangeListener = viewModel.onRgCheckChangeListener;
                    // read viewModel.onFileListCommand
                    viewModelOnFileListCommand = viewModel.onFileListCommand;
                }
            }
            // The label is the upload_file string, then the count, then the number string, joined
            // with no separator; for example a count of 3 yields upload_file + "3" + number. A
            // null count is joined as the text null.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<java.lang.Integer> viewModelFileCount = null;
                if (viewModel != null) {
                    // read viewModel.fileCount
                    viewModelFileCount = viewModel.fileCount;
                }
                // This attaches id 0's listener to the current fileCount field, so a later change
                // to it sets bit 0x1.
                updateRegistration(0, viewModelFileCount);
                java.lang.Integer viewModelFileCountGet = null;
                if (viewModelFileCount != null) {
                    // read viewModel.fileCount.get()
                    viewModelFileCountGet = viewModelFileCount.get();
                }
                // read mboundView7.getResources().getString(R.string.upload_file)+(viewModel.fileCount.get())+(mboundView7.getResources().getString(R.string.number))
                mboundView7Text = (mboundView7.getResources().getString(R.string.upload_file) + viewModelFileCountGet)
                        + mboundView7.getResources().getString(R.string.number);
            }
            // safeUnbox turns a null flag into false, so a missing isNeedEditText hides etRemark
            // with GONE.
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsNeedEditText = null;
                if (viewModel != null) {
                    // read viewModel.isNeedEditText
                    viewModelIsNeedEditText = viewModel.isNeedEditText;
                }
                updateRegistration(1, viewModelIsNeedEditText);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNeedEditText.get())
                boolean safeUnboxViewModelIsNeedEditTextGet = ViewDataBinding.safeUnbox(viewModelIsNeedEditText != null ? viewModelIsNeedEditText.get() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (safeUnboxViewModelIsNeedEditTextGet) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNeedEditText.get())?(View.VISIBLE):(View.GONE)
                safeUnboxViewModelIsNeedEditTextGetViewVISIBLEViewGONE = safeUnboxViewModelIsNeedEditTextGet ? View.VISIBLE : View.GONE;
            }
            // entity and isEdit are read together because the three custom adapters at the end
            // take both values; the checkbox listener is read here for the same reason.
            if ((dirtyFlags & 0x194L) != 0) {
                ObservableField<Question> viewModelEntity = null;
                ObservableField<java.lang.Boolean> viewModelIsEdit = null;
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                    // read viewModel.isEdit
                    viewModelIsEdit = viewModel.isEdit;
                    // read viewModel.onCbCheckChangeListener
                    viewModelOnCbCheckChangeListener = viewModel.onCbCheckChangeListener;
                }
                updateRegistration(2, viewModelEntity);
                updateRegistration(4, viewModelIsEdit);
                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }
                java.lang.Boolean viewModelIsEditGet = null;
                if (viewModelIsEdit != null) {
                    // read viewModel.isEdit.get()
                    viewModelIsEditGet = viewModelIsEdit.get();
                }
                // The type is read only when the entity (0x4), the model or a full invalidate is
                // dirty; a null entity leaves it at 0, which is neither 9 nor 10.
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().getType()
                        viewModelEntityGetType = viewModelEntityGet.getType();
                    }
                    // read viewModel.entity.get().getType()==(9)
                    viewModelEntityGetTypeInt9 = viewModelEntityGetType == 9;
                    // Bit 0x80000 marks a type other than 9, so that the later type == 10 test
                    // runs only then; a type of 9 already settles the check.
                    if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModelEntityGetTypeInt9) {
                            dirtyFlags |= 0x100000L;
                        }
                        else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEdit.get())
                safeUnboxViewModelIsEditGet = ViewDataBinding.safeUnbox(viewModelIsEditGet);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (safeUnboxViewModelIsEditGet) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // A true isEdit shows all_question_did and a false or null one shows
                // see_question_end, for example isEdit null gives see_question_end.
                if ((dirtyFlags & 0x190L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEdit.get())?(R.string.all_question_did):(R.string.see_question_end)
                    textView9Text = textView9.getResources().getString(safeUnboxViewModelIsEditGet ? R.string.all_question_did : R.string.see_question_end);
                }
            }
            // itemBinding chooses the row layout, and observableList is registered under id 5, so
            // changes to the list set bit 0x20 and rerun the adapter update.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                }
                updateRegistration(5, viewModelObservableList);
            }
            // A true isLastQusetion hides btnLast and btnNext and shows textView9; a false or null
            // flag does the reverse, so exactly one of the two states shows.
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsLastQusetion = null;
                if (viewModel != null) {
                    // read viewModel.isLastQusetion
                    viewModelIsLastQusetion = viewModel.isLastQusetion;
                }
                updateRegistration(3, viewModelIsLastQusetion);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLastQusetion.get())
                boolean safeUnboxViewModelIsLastQusetionGet = ViewDataBinding.safeUnbox(viewModelIsLastQusetion != null ? viewModelIsLastQusetion.get() : null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (safeUnboxViewModelIsLastQusetionGet) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLastQusetion.get())?(View.GONE):(View.VISIBLE)
                safeUnboxViewModelIsLastQusetionGetViewGONEViewVISIBLE = safeUnboxViewModelIsLastQusetionGet ? View.GONE : View.VISIBLE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLastQusetion.get())?(View.VISIBLE):(View.GONE)
                safeUnboxViewModelIsLastQusetionGetViewVISIBLEViewGONE = safeUnboxViewModelIsLastQusetionGet ? View.VISIBLE : View.GONE;
            }
            // btnLast is enabled by the negated flag, so a true isFirstQusetion disables it, while
            // false or null (unboxed as false) enables it.
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsFirstQusetion = null;
                if (viewModel != null) {
                    // read viewModel.isFirstQusetion
                    viewModelIsFirstQusetion = viewModel.isFirstQusetion;
                }
                updateRegistration(6, viewModelIsFirstQusetion);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirstQusetion.get())
                viewModelIsFirstQusetionInverse = !ViewDataBinding.safeUnbox(viewModelIsFirstQusetion != null ? viewModelIsFirstQusetion.get() : null);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80000L) != 0) {
            // read viewModel.entity.get().getType()==(10)
            viewModelEntityGetTypeInt9OrInt10 = viewModelEntityGetType == 10;
        }
        // This works out type 9 or 10 without calling getType twice. Type 9 gives true directly,
        // type 10 gives true through the 0x80000 test, and type 3, for example, gives false. Bit
        // 0x4000 then gates the answer read.
        if ((dirtyFlags & 0x184L) != 0) {
            // read viewModel.entity.get().getType()==(9)?(true):(viewModel.entity.get().getType()==(10))
            viewModelEntityGetTypeInt9OrInt10 = viewModelEntityGetTypeInt9 ? true : viewModelEntityGetTypeInt9OrInt10;
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModelEntityGetTypeInt9OrInt10) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            // When bit 0x184 is clear, etRemark's text is not rewritten, so this false value is
            // never used.
            viewModelEntityGetTypeInt9OrInt10 = false;
        }
        // getAnswer is called only for types 9 and 10, so an entity of any other type never has
        // its answer read.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModelEntityGet != null) {
                // read viewModel.entity.get().getAnswer()
                viewModelEntityGetAnswer = viewModelEntityGet.getAnswer();
            }
        }
        // Other types, and a null entity whose type is taken as 0, get the R.string.empty resource
        // text.
        if ((dirtyFlags & 0x184L) != 0) {
            // the stored answer is only shown for question types 9 and 10
            etRemarkText = viewModelEntityGetTypeInt9OrInt10 ? viewModelEntityGetAnswer : etRemark.getResources().getString(R.string.empty);
        }

        // From here the computed values are written to the views, each guarded by the same mask
        // that produced it.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.btnLast.setEnabled(viewModelIsFirstQusetionInverse);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.btnLast.setVisibility(safeUnboxViewModelIsLastQusetionGetViewGONEViewVISIBLE);
            this.btnNext.setVisibility(safeUnboxViewModelIsLastQusetionGetViewGONEViewVISIBLE);
            this.textView9.setVisibility(safeUnboxViewModelIsLastQusetionGetViewVISIBLEViewGONE);
        }
        // Click and check listeners are rebound only when the model is replaced or on a full
        // invalidate; a null model passes null commands.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewAdapter.onClickCommand(this.btnLast, viewModelLastOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnNext, viewModelNextOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelOnShowFileCommand, false);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelOnFileListCommand, false);
            com.syvino.questionnaire.binding.ViewAdapter.setOnCheckedChangeListener(this.rgChoice, viewModelOnRgCheckChangeListener);
        }
        // isEdit also drives the enabled state of etRemark and the show-file text, so when it is
        // false both are disabled and textView9 shows see_question_end.
        if ((dirtyFlags & 0x190L) != 0) {
            this.etRemark.setEnabled(safeUnboxViewModelIsEditGet);
            this.mboundView6.setEnabled(safeUnboxViewModelIsEditGet);
            TextViewBindingAdapter.setText(this.textView9, textView9Text);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.etRemark, etRemarkText);
        }
        // Visibility is set apart from the enabled state: isNeedEditText decides whether etRemark
        // shows at all, and isEdit decides whether it can be edited.
        if ((dirtyFlags & 0x182L) != 0) {
            this.etRemark.setVisibility(safeUnboxViewModelIsNeedEditTextGetViewVISIBLEViewGONE);
        }
        // All three adapters get the same entity and edit flag and rerun when either changes, so
        // the checkboxes, radio group and question text stay in step; a null entity is passed
        // through as null.
        if ((dirtyFlags & 0x194L) != 0) {
            com.syvino.questionnaire.binding.ViewAdapter.setCheckBoxLlOption(this.llCheckbox, viewModelEntityGet, viewModelOnCbCheckChangeListener, safeUnboxViewModelIsEditGet);
            com.syvino.questionnaire.binding.ViewAdapter.onRadioGroupCommand(this.rgChoice, viewModelEntityGet, safeUnboxViewModelIsEditGet);
            com.syvino.questionnaire.binding.ViewAdapter.setEditQuestionSpan(this.tvContent, viewModelEntityGet, safeUnboxViewModelIsEditGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7Text);
        }
        // Only bit 0x100 enables this block, so the linear layout manager and vertical divider are
        // set when the binding is invalidated, such as during construction, but not again on
        // setViewModel.
        if ((dirtyFlags & 0x100L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView,
                LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView,
                LineManagers.vertical());
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The null adapter, item ids, view holder factory and differ config leave adapter
            // creation to the library; the ItemBinding and list come from the ViewModel.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList,
                (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

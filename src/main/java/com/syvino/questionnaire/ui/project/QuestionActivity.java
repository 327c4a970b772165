package com.syvino.questionnaire.ui.project;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AllRecordManager;
import com.syvino.questionnaire.app.AppDatabase;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.ActivityQuestionBinding;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.ui.project.viewmodel.QuestionActivityViewModel;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

//问卷回答类
public class QuestionActivity extends BaseActivity<ActivityQuestionBinding, QuestionActivityViewModel> {


    /**
     * Kept so that unsubscribe can remove the same subscription from RxSubscriptions.
     */
    private Disposable mSubscription;


    @Override
    public QuestionActivityViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(QuestionActivityViewModel.class);
    }

    //是否为最后一页
    boolean isLast = false;

    //是否编辑问卷完成
    boolean isEditFinish = false;

    @Override
    public void initParam() {
        super.initParam();


    }

    @Override
    public void initData() {
        super.initData();
        // The project extra is needed here for the toolbar setup and for the id of the first
        // question.
        TodoProject project = getIntent().getExtras().getParcelable("project");
        viewModel.initToolbar(project);
        //添加第一题
        addQusetionFragment(project.getId(), 0, "", null, true, getIntent().getBooleanExtra("isEdit", true));
        //绑定保存回答信息监听
        subscribeSvaeProject();

        // isEdit defaults to true when absent, the same default used for the first fragment,
        // saveProject and onBackPressed. The session is recorded only in edit mode.
        if (getIntent().getBooleanExtra("isEdit", true)) {
            record();
        }
    }


    /**
     * Every String posted on the default RxBus reaches this consumer on the main thread. Only
     * "saveProject" has an effect: it sets both flags, so the back dialog is skipped and the
     * recording result is saved instead of deleted.
     */
    public void subscribeSvaeProject() {
        mSubscription = RxBus.getDefault().toObservable(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(final String string) throws Exception {
                        if ("saveProject".equals(string)) {
                            isLast = true;
                            isEditFinish = true;
                        }
                    }
                });
        RxSubscriptions.add(mSubscription);
    }

    public void unsubscribe() {
        RxSubscriptions.remove(mSubscription);
    }

    //添加第一题
    private void addQusetionFragment(long project_id, long qid, String answer, List<Question> questions, boolean isFirst, boolean isEdit) {
        // Each question page is added rather than replaced and pushed on the back stack, so the
        // back-stack count tracks how many pages are open; onBackPressed compares that count with
        // 1. commitAllowingStateLoss lets the commit go through even after state has been saved.
        FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
        // The first page gets question id 0, an empty answer, a null question list and isFirst set
        // to true.
        Fragment question = QuestionFragment.newInstance(project_id, qid, answer, questions, isFirst, isEdit, null);
        fmTransaction.add(R.id.fl_content, question);
        fmTransaction.addToBackStack("question");
        fmTransaction.commitAllowingStateLoss();
    }

    private void record() {

        AllRecordManager.getInstance().start();

        // What happens to the file depends on isEditFinish at the moment the result arrives. A
        // questionnaire marked finished keeps the file and saves its path; otherwise the file is
        // deleted.
        AllRecordManager.getInstance().setRecordResultListener(result -> {
            String wholeRecordPath = result.getAbsolutePath();
            if (isEditFinish) {
                KLog.e("全程录音 result:" + result.getAbsolutePath());
                saveProject(wholeRecordPath);
            } else {
                KLog.e("未完成问卷 删除全程录音 result:" + result.getAbsolutePath());
                File file = new File(result.getAbsolutePath());
                if (file.exists()) {
                    file.delete();
                }
            }
        });
    }

    private void saveProject(String wholeRecordPath) {
        // Outside edit mode nothing is written, even if a recording result arrives.
        if (!getIntent().getBooleanExtra("isEdit", true)){
            return;
        }
        TodoProject project = getIntent().getExtras().getParcelable("project");
        project.setWholeRecordPath(wholeRecordPath);
        // The project read from the intent is given the recording path and status 1 before it is
        // inserted.
        project.setStatus(1);
        // The returned Completable does no work until it is subscribed to below.
        Completable completable = AppDatabase.getInstance(getApplication().getApplicationContext()).projectDao().insert(project);
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // The insert runs on the io scheduler, and the success log or the failure toast runs on
        // the main thread.
        Disposable disposable = completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        KLog.e("saveProject  成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort("保存失败");
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the recorder here ends the whole-session recording when the screen is
        // destroyed.
        AllRecordManager.getInstance().stop();
        unsubscribe();
    }

    @Override
    public void onBackPressed() {
        // The confirmation dialog appears only when more than one question page is open, in edit
        // mode, and before "saveProject" has arrived; otherwise back closes the activity at once.
        // Any button other than positive keeps the user on the page. Finishing closes every page
        // together rather than popping one fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1 && getIntent().getBooleanExtra("isEdit", true) && !isLast) {
            MaterialDialogUtils.showBasicDialog(this, "答题还未完成确定返回上一页？", "返回后本次已答问题答案将不保存！").onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (which == DialogAction.POSITIVE) {
                        finish();
                    }
                }
            }).show();
        } else {
            finish();
        }

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_question;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

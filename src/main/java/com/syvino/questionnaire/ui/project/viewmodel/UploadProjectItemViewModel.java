/*
 * Row view model for one locally saved project waiting to be uploaded. The upload command asks for
 * confirmation, loads the project's questions from the local database and shows a progress dialog.
 * setQuestionAnswerList then walks the questions one at a time: it parses each stored answer,
 * uploads any media files and collects a QuestionAnswer. After the last question it uploads the
 * whole-session recording and passes everything to the parent's uploadProject. The shared fields
 * questionList, questionAnswerList and materialDialog are set before the walk starts, and each
 * later step reads them. The delete command edits the database on a new thread, and the item
 * command requests permissions and posts the project over RxBus.
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.syvino.questionnaire.app.AppDatabase;
import com.syvino.questionnaire.data.source.http.cos.OnUploadListener;
import com.syvino.questionnaire.data.source.http.cos.OnUploadsListener;
import com.syvino.questionnaire.data.source.http.cos.TransferUploadObject;
import com.syvino.questionnaire.entity.AnswerFile;
import com.syvino.questionnaire.entity.Option;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.entity.QuestionAnswer;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.utils.GsonUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class UploadProjectItemViewModel extends ItemViewModel<UploadProjectViewModel> {
    /**
     * Holds the project row; every command and upload step reads it.
     */
    public ObservableField<TodoProject> entity = new ObservableField<>();
    /**
     * Answers collected in question order; cleared at the start of each upload.
     */
    List<QuestionAnswer> questionAnswerList = new ArrayList<>();
    /**
     * Replaced by the query result before the walk starts, and read by index during the walk.
     */
    List<Question> questionList = new ArrayList<>();
    /**
     * The progress dialog, dismissed when the last question is done or when a media upload fails.
     */
    MaterialDialog materialDialog;

    /**
     * 上传按钮的点击事件
     */
    public BindingCommand uploadClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The confirmation dialog is shown on whatever activity AppManager reports as current.
            MaterialDialogUtils.showBasicDialog(AppManager.getAppManager().currentActivity(), "确定上传该问卷？")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Only the positive button starts an upload; any other button just
                            // closes the dialog.
                            if (which == DialogAction.POSITIVE) {
                                // Questions are looked up by the project's s_id. If the Maybe
                                // completes empty, accept is never called and no progress dialog
                                // appears.
                                Maybe<List<Question>> maybe = AppDatabase.getInstance(viewModel.getApplication().getApplicationContext())
                                        .questionDao().getAllBySid_Maybe(entity.get().getS_id());
                                CompositeDisposable disposable = new CompositeDisposable();
                                disposable.add(maybe.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<List<Question>>() {
                                            @Override
                                            public void accept(List<Question> questions) throws Exception {
                                                questionList = questions;
                                                // Cleared so that a repeated upload does not carry
                                                // answers over from an earlier attempt.
                                                questionAnswerList.clear();
                                                materialDialog = MaterialDialogUtils.showIndeterminateProgressDialog(
                                                        AppManager.getAppManager().currentActivity(),
                                                        "上传中请耐心等待...",
                                                        true)
                                                        .show();
                                                // Starts the walk at the first question; from here
                                                // each step calls the next one.
                                                setQuestionAnswerList(0);
                                            }
                                        }));
                            }
                        }
                    }).show();
        }
    });

    /**
     * 删除按钮的点击事件
     */
    public BindingCommand deleteClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            MaterialDialogUtils.showBasicDialog(AppManager.getAppManager().currentActivity(), "确定删除该问卷？")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (which == DialogAction.POSITIVE) {
                                // The database calls below run on a new plain thread, away from
                                // the main thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Deletes the project row, then deletes its questions by
                                        // s_id and logs the count, then inserts the same project
                                        // object again with status 2. The project therefore stays
                                        // stored under status 2, while its questions are gone.
                                        AppDatabase.getInstance(viewModel.getApplication().getApplicationContext()).projectDao()
                                                .delete(entity.get());
                                        KLog.e("删除条数："+AppDatabase.getInstance(viewModel.getApplication().getApplicationContext()).questionDao()
                                                .deleteAllBySid(entity.get().getS_id()));
                                        TodoProject item = entity.get();
                                        item.setStatus(2);
                                        Completable cmp = AppDatabase.getInstance(viewModel.getApplication().getApplicationContext()).projectDao()
                                                .insert(item);
                                        CompositeDisposable disposable = new CompositeDisposable();
                                        // The re-insert is a Completable; it is subscribed on the
                                        // io scheduler and only logs when it finishes.
                                        disposable.add(cmp.subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action() {
                                                    @Override
                                                    public void run() throws Exception {
                                                        KLog.e("delProject  成功");
                                                    }
                                                }));

                                    }
                                }).start();
                            }
                        }
                    }).show();

        }
    });

    public UploadProjectItemViewModel(@NonNull UploadProjectViewModel viewModel, TodoProject todoProject) {
        super(viewModel);
        this.entity.set(todoProject);
    }

    /**
     * 点击Item：申请权限后通过RxBus发送当前项目
     */
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The current activity is cast to FragmentActivity, so this command only works while
            // such an activity is in front.
            new RxPermissions((FragmentActivity) AppManager.getAppManager().currentActivity())
                    .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)//请求录音、定位和存储权限
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // RxPermissions emits a single true only when all three permissions
                            // are granted, so denying any one of them shows the toast.
                            if (granted) {  //同意了
                                Bundle bundle = new Bundle();
                                // The project is posted under the key "project"; any RxBus
                                // subscriber that listens for a Bundle receives it.
                                bundle.putParcelable("project", entity.get());
                                RxBus.getDefault().post(bundle);
                            } else {
                                ToastUtils.showShort("权限被拒绝");
                            }
                        }
                    });
        }
    });

    /**
     * Looked up at call time, so the index reflects the parent list as it is then. It is -1 if this
     * row is no longer in the list.
     */
    public int getPosition() {
        return viewModel.getItemPosition(this);
    }


    /**
     * position selects the step: 0 to size-1 handles that question, size or more ends the walk,
     * and -1 uploads the whole recording. With 3 questions the calls go 0, 1, 2, then 3, which
     * dismisses the dialog and calls -1.
     */
    private void setQuestionAnswerList(int position) {
        if (position >= questionList.size()) {
            // The dialog is dismissed before the recording upload starts, so that upload runs
            // without a progress dialog.
            materialDialog.dismiss();
            KLog.e("上传完成：" + GsonUtil.toJson(questionAnswerList));
            //所有问题处理完后上传全程录音并提交
            setQuestionAnswerList(-1);
            return;
        }
        if (position == -1) {
            // The whole-session recording path stored on the project is turned into a file Uri and
            // uploaded on its own.
            TransferUploadObject.uploadFile(viewModel.getApplication(), TransferUploadObject.PROJECT_FILE, Uri.fromFile(new File(entity.get().getWholeRecordPath())), new OnUploadListener() {
                @Override
                public void uploadSuccess(String fileUrl) {
                    KLog.e("全程录音上传完成：" + GsonUtil.toJson(questionAnswerList));
                    // The recording URL becomes the only audio entry of the project-level file
                    // object.
                    AnswerFile file = new AnswerFile();
                    file.getAudio().add(fileUrl);
                    // The row's own project object is passed so that, on success, the parent
                    // updates this exact project; answers, location and file are each sent as JSON
                    // strings.
                    viewModel.uploadProject(entity.get(), entity.get().getId(), GsonUtil.toJson(questionAnswerList), GsonUtil.toJson(entity.get().getMyLocation()), GsonUtil.toJson(file));
                }

                @Override
                public void uploadProgress(int progress) {
                }

                @Override
                public void uploadFail(String err) {
                    // On failure only a toast is shown; nothing is retried and uploadProject is
                    // not called.
                    ToastUtils.showShort("上传失败");
                }
            });
            return;
        }
        Question question = questionList.get(position);
        QuestionAnswer answer = new QuestionAnswer();
        answer.setQ_id(question.getId());
        Object answerObj = null;
        if (question.getAnswer() != null) {
            // The question type decides how the stored JSON answer is parsed: types 1, 4 and 8
            // become a map, 2 and 5 a list of Option, 3 and 7 a list of String, and any other type
            // keeps the raw string. A null answer stays null.
            if (question.getType() == 1 || question.getType() == 4 || question.getType() == 8) {
                answerObj = GsonUtil.jsonToMap(question.getAnswer());
            } else if (question.getType() == 2 || question.getType() == 5) {
                answerObj = GsonUtil.parseJsonArrayWithGson(question.getAnswer(), Option.class);
            } else if (question.getType() == 3 || question.getType() == 7) {
                answerObj = GsonUtil.parseJsonArrayWithGson(question.getAnswer(), String.class);
            } else {
                answerObj = question.getAnswer();
            }
        }
        answer.setAnswer(answerObj);
        // When there is no media, the answer gets an empty AnswerFile, and the next question is
        // handled at once on the same call stack.
        AnswerFile answerFile = GsonUtil.fromJson(question.getAnswer_file(), AnswerFile.class);
        if (answerFile == null) {   //没有多媒体答案
            answer.setAnswer_file(new AnswerFile());
            questionAnswerList.add(answer);
            setQuestionAnswerList(position + 1);
            return;
        }
        // Paths are listed as audio, then picture, then video, and are uploaded together in one
        // batch.
        List<String> pathList = new ArrayList<>();
        pathList.addAll(answerFile.getAudio());
        pathList.addAll(answerFile.getPicture());
        pathList.addAll(answerFile.getVideo());
        TransferUploadObject.uploadFiles(viewModel.getApplication(), TransferUploadObject.PROJECT_FILE, pathList, new OnUploadsListener() {
            @Override
            public void uploadSuccess(List<String> fileUrlList) {
                KLog.e(fileUrlList);
                AnswerFile answerFile = new AnswerFile();
                // The answer is recorded and the walk goes on only when the number of returned
                // URLs equals the number of paths. Each URL is sorted by its extension: mp3 goes
                // to audio, mp4 to video and anything else, such as "a.jpg", to picture.
                if (fileUrlList.size() == pathList.size()) {
                    for (int i = 0; i < fileUrlList.size(); i++) {
                        String url = fileUrlList.get(i);
                        String suffix = url.substring(url.lastIndexOf(".") + 1);
                        if ("mp3".equals(suffix)) {
                            answerFile.getAudio().add(url);
                        } else if ("mp4".equals(suffix)) {
                            answerFile.getVideo().add(url);
                        } else {
                            answerFile.getPicture().add(url);
                            KLog.e(GsonUtil.toJson(questionAnswerList));
                        }
                    }
                    answer.setAnswer_file(answerFile);
                    questionAnswerList.add(answer);
                    // The next question starts only after this question's files succeed, so the
                    // questions upload one after another.
                    setQuestionAnswerList(position + 1);
                }
            }

            @Override
            public void uploadProgress(int progress) {
            }

            @Override
            public void uploadFail(String err) {
                // A failure ends the walk; any answers collected so far stay in the list until the
                // next upload clears it.
                materialDialog.dismiss();
                ToastUtils.showShort("上传失败");
            }
        });
    }
}

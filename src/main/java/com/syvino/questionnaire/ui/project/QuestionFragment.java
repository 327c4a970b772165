/*
 * Shows one questionnaire question and moves between questions by stacking fragments. Advancing
 * adds a new QuestionFragment over this one in fl_content and puts it on the back stack, and going
 * back pops it. Arguments built by newInstance carry the question id, the previous question's id
 * and answer, the path of answered questions and the server answers into the view model, which
 * then runs getData. Before advancing, typed answers are copied into the view model's current
 * Question and required questions are checked. Attachments picked from the file dialog (a
 * recording, a gallery image or a video) are added to that Question's answer_file JSON.
 */
package com.syvino.questionnaire.ui.project;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AllRecordManager;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.app.GlideEngine;
import com.syvino.questionnaire.databinding.FragmentQuestionBinding;
import com.syvino.questionnaire.entity.AnswerFile;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.entity.ServerQuestionAnswer;
import com.syvino.questionnaire.ui.project.viewmodel.QuestionViewModel;
import com.syvino.questionnaire.utils.FileManager;
import com.syvino.questionnaire.utils.GsonUtil;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class QuestionFragment extends BaseFragment<FragmentQuestionBinding, QuestionViewModel> {

    /**
     * Packs every argument into the Bundle that initData and the nextQuestion observer read back;
     * the server answers go under the key "serverQuestionAnswerList". Both lists are cast to
     * ArrayList, so callers must pass ArrayList instances.
     */
    public static QuestionFragment newInstance(long qid, long lastId, String lastAnswer, List<Question> finisQuesList, boolean isFirst, boolean isEdit, List<ServerQuestionAnswer> serverQuestionAnswers) {
        QuestionFragment fragment=new QuestionFragment();
        Bundle bundle=new Bundle();
        bundle.putLong("id",qid);
        bundle.putLong("lastId",lastId);
        bundle.putString("lastAnswer",lastAnswer);
        bundle.putBoolean("isFirst",isFirst);
        bundle.putBoolean("isEdit",isEdit);
        bundle.putParcelableArrayList("finisQuesList", (ArrayList<? extends Parcelable>) finisQuesList);
        bundle.putParcelableArrayList("serverQuestionAnswerList", (ArrayList<? extends Parcelable>) serverQuestionAnswers);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_question;

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public QuestionViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel，如果不重写该方法，则默认会调用 ViewModelProviders.of(this).get(QuestionViewModel.class) 创建
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // The provider is scoped to this fragment, so each stacked question fragment gets its own
        // QuestionViewModel built by the app factory.
        return ViewModelProviders.of(this,factory).get(QuestionViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();

    }


    @Override
    public void initData() {
        super.initData();
        // The arguments are handed to the view model before initToolbar and getData run.
        viewModel.setBundle(getArguments());
        viewModel.initToolbar();

        viewModel.getData();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The file dialog opens only after both microphone and camera permission are granted.
        // RxPermissions emits true for a multi-permission request only when every permission is
        // granted; otherwise a toast is shown instead. The same grant is needed for all three
        // options, including the gallery pick.
        viewModel.uc.showFileDialog.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions
                        .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    MaterialDialogUtils.getSelectDialog(getActivity(), "文件类型", fileTypes)
                                            .itemsCallback(new MaterialDialog.ListCallback() {
                                                @Override
                                                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                                    // Positions follow the order of fileTypes: 0 records
                                                    // audio (attachment type 1), 1 picks one image from
                                                    // the gallery (type 2), and 2 records one video with
                                                    // the custom camera (type 3). Cancelling either
                                                    // picker adds nothing.
                                                    if (position == 0) {
                                                        record();
                                                    } else if (position == 1) {
                                                        PictureSelector.create(QuestionFragment.this)
                                                                .openGallery(SelectMimeType.ofImage())
                                                                .setMaxSelectNum(1)
                                                                .isPreviewFullScreenMode(false)
                                                                .setImageEngine(GlideEngine.createGlideEngine())
                                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                                    @Override
                                                                    public void onResult(ArrayList<LocalMedia> result) {
                                                                        // Only the first item is used; setMaxSelectNum(1)
                                                                        // limits the selection to one image.
                                                                        addFile(result.get(0).getRealPath(),2);
                                                                    }

                                                                    @Override
                                                                    public void onCancel() {

                                                                    }
                                                                });
                                                    } else if (position == 2) {
                                                        PictureSelector.create(getActivity())
                                                                .openCamera(SelectMimeType.ofVideo())
                                                                .setMaxVideoSelectNum(1)
                                                                .setCameraInterceptListener(new MeOnCameraInterceptListener())
                                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                                    @Override
                                                                    public void onResult(ArrayList<LocalMedia> result) {
                                                                        addFile(result.get(0).getRealPath(),3);

                                                                    }

                                                                    @Override
                                                                    public void onCancel() {

                                                                    }
                                                                });
                                                    }
                                                }
                                            }).show();
                                } else {
                                    ToastUtils.showShort("权限被拒绝");

                                }
                            }
                        });
            }
        });
        viewModel.uc.nextQuestion.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Types 3 and 7 take one answer per EditText child of tvContent, in child order,
                // and store them as a JSON array. On a required question the first empty box shows
                // a toast and returns without advancing. For example, boxes "a" and "" give
                // ["a",""] when the question is optional but block a required one.
                if (viewModel.entity.get().getType() == 3||viewModel.entity.get().getType() == 7){
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < binding.tvContent.getChildCount(); i++) {
                        if (binding.tvContent.getChildAt(i) instanceof EditText) {
                            EditText editText = (EditText)binding.tvContent.getChildAt(i) ;
                            if (viewModel.entity.get().getIs_must()==1&&TextUtils.isEmpty( editText.getText().toString())){
                                ToastUtils.showShort("请填写答案");
                                return;
                            }
                            list.add(editText.getText().toString());
                        }
                    }
                    viewModel.entity.get().setAnswer(GsonUtil.toJson(list));
                }else if (viewModel.entity.get().getType() == 9||viewModel.entity.get().getType() == 10){
                    viewModel.entity.get().setAnswer(binding.etRemark.getText().toString());
                }

                // This check applies to every type, so a required question whose answer is still
                // null or empty does not advance.
                if (viewModel.entity.get().getIs_must()==1&&TextUtils.isEmpty(viewModel.entity.get().getAnswer())){
                    ToastUtils.showShort("请选择填写答案");
                    return;
                }
                Question question = viewModel.entity.get();
                Bundle bundle = getArguments();
                // The next step gets its own copy of the questions on the path to this one, with the
                // current one appended last, so questions from a branch left with 上一题 are dropped.
                // A null list starts a fresh one.
                List<Question> finisQuesList = bundle.getParcelableArrayList("finisQuesList");
                if (finisQuesList == null) {
                    finisQuesList = new ArrayList<>();
                }
                finisQuesList = new ArrayList<>(finisQuesList);
                finisQuesList.add(question);
                // The next fragment receives this fragment's own "id" argument unchanged, with the
                // current question's id and answer as its lastId and lastAnswer.
                nextQust(bundle.getLong("id"), question.getId(), question.getAnswer(), finisQuesList, viewModel.serverAnswerList);
            }
        });
        viewModel.uc.lastQuestion.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Popping removes this fragment. Because nextQust adds rather than replaces, the
                // previous question's fragment is still in fl_content beneath it and is shown
                // again.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        viewModel.uc.setAnswerUi.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                setAnswerUi();
            }
        });
    }

    /**
     * While this is true, the result listener deletes the recorded file. It is reset to true at
     * each recording and set false only by the positive button. Closing the dialog any other way,
     * whether with the negative button or a plain dismissal, therefore discards the audio.
     */
    boolean isRecorCancel;
    private void record() {
        isRecorCancel = true;
        // AllRecordManager is paused for the length of this clip and resumed in the result
        // callback, after the file has been kept or deleted.
        AllRecordManager.getInstance().pause();
        RecordManager.getInstance().start();
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                KLog.e(result.getAbsolutePath());
                if (isRecorCancel) {
                    File file = new File(result.getAbsolutePath());
                    file.delete();
                } else {
                    addFile(result.getAbsolutePath(),1);
                }
                AllRecordManager.getInstance().resume();
            }
        });
        MaterialDialogUtils.showBasicDialog(getActivity(), "录音中...", "正在录音...")
                .negativeText("取消录音").positiveText("结束录音")
                .dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stopping here covers every way the dialog can close. When a button was pressed,
                // onAny has already called stop.
                RecordManager.getInstance().stop();

            }
        }).onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The flag is set before stop() so the result listener sees which button ended the
                // recording.
                isRecorCancel = which==DialogAction.NEGATIVE;
                RecordManager.getInstance().stop();
            }
        }).show();
    }

    /**
     * Labels for the file dialog; their order must match the position checks in
     * initViewObservable.
     */
    String[] fileTypes = new String[]{
            "录音",
            "图片",
            "录像",
    };

    /**
     * Parses the question's answer_file JSON into an AnswerFile, or starts a new one when parsing
     * yields null. It then appends path to the audio list (type 1), picture list (type 2) or video
     * list (type 3), writes the JSON back, and passes getSize() to setFileCount. A type outside 1
     * to 3 adds nothing but still rewrites the JSON.
     */
    private void addFile(String path,int type){
        AnswerFile answerFile = GsonUtil.fromJson(viewModel.entity.get().getAnswer_file(), AnswerFile.class);
        if (answerFile==null)answerFile = new AnswerFile();
        if (type==1){
            answerFile.getAudio().add(path);
        }else if (type==2){
            answerFile.getPicture().add(path);
        }else if (type==3){
            answerFile.getVideo().add(path);
        }
        viewModel.entity.get().setAnswer_file(GsonUtil.toJson(answerFile));
        viewModel.setFileCount(answerFile.getSize());
    }
    /**
     * For image or video modes, opens SimpleCameraX in place of the picker's own camera, recording
     * at 25 frames per second with a bit rate of 3145728 and saving into the video cache
     * directory. In audio mode it starts nothing.
     */
    private class MeOnCameraInterceptListener implements OnCameraInterceptListener{

        @Override
        public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
            if (cameraMode!=SelectMimeType.ofAudio()){
                SimpleCameraX camera = SimpleCameraX.of();
                camera.setCameraMode(cameraMode);
                camera.setVideoFrameRate(25);
                camera.setVideoBitRate(3145728);
                camera.isDisplayRecordChangeTime(true);
                camera.setOutputPathDir(FileManager.getVideoCacheDirPath(getActivity()));
                // Thumbnails inside the camera screen load through Glide.
                camera.setImageEngine(new CameraImageEngine() {
                    @Override
                    public void loadImage(Context context, String url, ImageView imageView) {
                        Glide.with(context).load(url).into(imageView);
                    }
                });
                // Starting with the fragment and requestCode passed in ties the capture to the
                // picker's pending request, whose onResult then receives the file.
                camera.start(fragment.getActivity(), fragment, requestCode);
            }
        }


    }


    /**
     * Adds, rather than replaces, a fresh QuestionFragment in fl_content under the back stack name
     * "question". The new fragment gets isFirst false and isEdit copied from this fragment,
     * defaulting to true when absent. commitAllowingStateLoss lets the commit go through even
     * after the activity has saved its state, at the cost of the transaction being lost if that
     * state is restored.
     */
    private void nextQust(long qid, long lastId, String lastAnswer, List<Question> finisQuesList, List<ServerQuestionAnswer> serverQuestionAnswers) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        QuestionFragment fragment =QuestionFragment.newInstance(qid, lastId, lastAnswer, finisQuesList,false, getArguments().getBoolean("isEdit", true), serverQuestionAnswers);
        transaction.add(R.id.fl_content, fragment);
        transaction.addToBackStack("question");
        transaction.commitAllowingStateLoss();
    }

    private void setAnswerUi() {
    }


}

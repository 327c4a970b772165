/*
 * Lists the files attached to one answered question. initParam reads the question extra, parses
 * its answer_file JSON into an AnswerFile, and merges the audio, picture and video paths into one
 * list in that order. initData then passes the list to FileListViewModel, which the layout binds
 * to. When the question has no answer_file, the list stays null and the view model is not given
 * one.
 */
package com.syvino.questionnaire.ui.project;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.databinding.ActivityFileListBinding;
import com.syvino.questionnaire.entity.AnswerFile;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.ui.project.viewmodel.FileListViewModel;
import com.syvino.questionnaire.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class FileListActivity extends BaseActivity<ActivityFileListBinding, FileListViewModel> {

    /**
     * Null until initParam finds a non-empty answer_file; initData relies on that null to skip
     * setFileList.
     */
    List<String> fileList;

    @Override
    public FileListViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(FileListViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        Question question=bundle.getParcelable("question");
        // TextUtils.isEmpty treats both null and an empty string as empty, so either case skips
        // parsing.
        if (!TextUtils.isEmpty(question.getAnswer_file())) {
            AnswerFile answerFile = GsonUtil.fromJson(question.getAnswer_file(), AnswerFile.class);
            fileList = new ArrayList<>();
            // The order sets the display order: audio first, then pictures, then videos. For
            // example, 1 audio, 2 pictures and 1 video give a four-item list with the pictures at
            // indexes 1 and 2.
            fileList.addAll(answerFile.getAudio());
            fileList.addAll(answerFile.getPicture());
            fileList.addAll(answerFile.getVideo());
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
        if (fileList != null) {
            viewModel.setFileList(fileList);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_file_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

/*
 * Shows a fixed-title list of uploaded files, one row per path handed to setFileList; it makes no
 * request of its own.
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FileListViewModel extends ToolbarViewModel<QuestRepository> {

    public FileListViewModel(@NonNull Application application, QuestRepository model) {
        super(application, model);
    }

    public ObservableList<FileListItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<FileListItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_upload_file);

    public int getItemPosition(FileListItemViewModel itemViewModel) {
        // Returns -1 when the row is not in the list.
        return observableList.indexOf(itemViewModel);
    }

    /**
     * Appends without clearing, so a second call adds its paths after the existing rows; an empty
     * list adds nothing.
     */
    public void setFileList(List<String> files) {
        for (String file : files) {
            FileListItemViewModel viewModel = new FileListItemViewModel(this, file);
            observableList.add(viewModel);
        }
    }

    public void initToolbar() {
        //初始化标题
        setRightTextVisible(View.GONE);
        // Neither the title nor the hidden right-hand text depends on any data.
        setTitleText("已上传文件");
    }
}

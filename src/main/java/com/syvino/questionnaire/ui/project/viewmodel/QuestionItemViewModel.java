/*
 * Wraps one attached file of a question as a list row and, on tap, opens a viewer chosen by the
 * file's numeric type: an audio dialog for type 1, a single-image preview for type 2, or
 * VideoActivity for type 3. QuestionViewModel.setFileData creates these rows with one of those
 * three types and adds them to its observable list, where each row is bound to item_project_file.
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import android.os.Bundle;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.syvino.questionnaire.app.GlideEngine;
import com.syvino.questionnaire.entity.QuestionFile;
import com.syvino.questionnaire.ui.project.VideoActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.dialog.AudioPlayDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class QuestionItemViewModel extends ItemViewModel<QuestionViewModel> {
    /**
     * Holds the file this row shows; itemClick reads it again on every tap, so the constructor
     * must set it before any click.
     */
    public ObservableField<QuestionFile> entity = new ObservableField<>();
    public QuestionItemViewModel(QuestionViewModel viewModel, QuestionFile media) {
        super(viewModel);
        this.entity.set(media);
    }

    /**
     * 条目的点击事件
     **/
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Type 1 plays the URL in a dialog over whichever activity AppManager reports as
            // current; a type other than 1, 2 or 3 makes the tap do nothing.
            if(entity.get().getType() == 1){
                AudioPlayDialog.showPlayAudioDialog(AppManager.getAppManager().currentActivity(),entity.get().getUrl());
            }else if(entity.get().getType() == 2){
                List<LocalMedia> selectList =new ArrayList<>();
                // The URL is wrapped as one JPEG LocalMedia so the selector's preview can show it;
                // the list holds exactly one entry, which is why the preview starts at index 0.
                LocalMedia media = LocalMedia.generateLocalMedia(entity.get().getUrl(),PictureMimeType.ofJPEG());
                selectList.add(media);
                PictureSelector.create(AppManager.getAppManager().currentActivity()).openPreview().setImageEngine(GlideEngine.createGlideEngine()).isPreviewFullScreenMode(false).setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    // Both preview callbacks are inert: a delete request does nothing and
                    // long-press download returns false.
                    @Override
                    public void onPreviewDelete(int position) {
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                }).startActivityPreview(0, true, (ArrayList<LocalMedia>) selectList);
            }else if(entity.get().getType() == 3){
                // Type 3 goes through the parent view model's startActivity, passing the URL under
                // the key "url".
                Bundle bundle = new Bundle();
                bundle.putString("url", entity.get().getUrl());
                viewModel.startActivity(VideoActivity.class, bundle);
            }
        }
    });
}

/*
 * Backs one row of the uploaded-files list: entity is a file path or address, name is its last
 * segment, and a click opens the file. Files ending in mp3 play in an audio dialog. All others
 * open in a one-item PictureSelector preview, typed as MP4 for the mp4 suffix and as JPEG for
 * everything else.
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import androidx.annotation.NonNull;
import android.content.Context;

import androidx.databinding.ObservableField;

import com.syvino.questionnaire.app.GlideEngine;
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

public class FileListItemViewModel extends ItemViewModel<FileListViewModel> {
    public ObservableField<String> entity = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();

    public FileListItemViewModel(@NonNull FileListViewModel viewModel, String entity) {
        super(viewModel);
        this.entity.set(entity);
        // Takes the text after the last slash, so "a/b/c.jpg" gives "c.jpg"; with no slash
        // lastIndexOf is -1 and the whole string is kept.
        setName(entity.substring(entity.lastIndexOf("/") + 1));
    }

    public void setName(String name) {
        this.name.set(name);
    }

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The suffix is the text after the last dot and is compared case-sensitively, so
            // "MP3", "MP4" or a name without a dot falls through to the JPEG preview.
            String suffix = entity.get().substring(entity.get().lastIndexOf(".") + 1);
            if ("mp3".equals(suffix)) {
                AudioPlayDialog.showPlayAudioDialog(AppManager.getAppManager().currentActivity(), entity.get());
            } else {
                List<LocalMedia> list = new ArrayList<>();
                list.add(LocalMedia.generateLocalMedia(
                        entity.get(),
                        "mp4".equals(suffix) ? PictureMimeType.ofMP4() : PictureMimeType.ofJPEG()
                        ));
                // The preview runs on the current activity, with Glide loading the media, and
                // starts at position 0 of the one-item list.
                PictureSelector.create(AppManager.getAppManager().currentActivity())
                        .openPreview()
                        .isPreviewFullScreenMode(false)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        // 设置长按保存监听
                        .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                            @Override
                            public void onPreviewDelete(int position) {
                            }

                            @Override
                            public boolean onLongPressDownload(Context context, LocalMedia media) {
                                return false;
                            }
                        })
                        .startActivityPreview(0, true, (ArrayList<LocalMedia>) list);
            }
        }
    });

    public int getPosition() {
        // Returns -1 when the row is not in the parent list.
        return viewModel.getItemPosition(this);
    }
}

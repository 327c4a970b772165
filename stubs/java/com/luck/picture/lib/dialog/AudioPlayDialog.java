/** Stand-in for PictureSelector's audio dialog, gone from the served v3.11.1: plays one audio file or URL. */
package com.luck.picture.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

public class AudioPlayDialog extends Dialog {
    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;

    public AudioPlayDialog(Context context, String path) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(context);
        name.setText(path.substring(path.lastIndexOf("/") + 1));
        Button play = new Button(context);
        play.setText("播放");
        Button close = new Button(context);
        close.setText("关闭");
        layout.addView(name);
        layout.addView(play);
        layout.addView(close);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> prepared = true);
            player.setOnCompletionListener(mp -> play.setText("播放"));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            name.setText("无法播放：" + path);
        }
        play.setOnClickListener(v -> {
            if (!prepared) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
                play.setText("播放");
            } else {
                player.start();
                play.setText("暂停");
            }
        });
        close.setOnClickListener(v -> dismiss());
        setOnDismissListener(d -> player.release());
    }

    public static void showPlayAudioDialog(Context context, String path) {
        new AudioPlayDialog(context, path).show();
    }
}

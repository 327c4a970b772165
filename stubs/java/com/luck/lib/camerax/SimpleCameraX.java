/** Stand-in for the unserved PictureSelector CameraX module: a camera that hands back a placeholder video. */
package com.luck.lib.camerax;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * start() writes a small placeholder video (VID_<time>.mp4) into the output directory and hands it
 * back to the PictureSelector fragment as a camera result: on the main thread,
 * fragment.onActivityResult(requestCode, RESULT_OK, data) with the file Uri in
 * MediaStore.EXTRA_OUTPUT, which is where PictureSelector reads the captured file from.
 */
public class SimpleCameraX {
    private String outputPathDir;

    public static SimpleCameraX of() {
        return new SimpleCameraX();
    }

    // Capture settings: nothing is captured, so they only keep the caller's calls valid.
    public SimpleCameraX setCameraMode(int cameraMode) {
        return this;
    }

    public SimpleCameraX setVideoFrameRate(int videoFrameRate) {
        return this;
    }

    public SimpleCameraX setVideoBitRate(int videoBitRate) {
        return this;
    }

    public SimpleCameraX isDisplayRecordChangeTime(boolean displayRecordChangeTime) {
        return this;
    }

    public SimpleCameraX setImageEngine(CameraImageEngine imageEngine) {
        return this;
    }

    public SimpleCameraX setOutputPathDir(String outputPathDir) {
        this.outputPathDir = outputPathDir;
        return this;
    }

    public void start(Activity activity, final Fragment fragment, final int requestCode) {
        File dir = outputPathDir == null || outputPathDir.isEmpty() ? activity.getCacheDir() : new File(outputPathDir);
        dir.mkdirs();
        File video = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        for (int i = 1; video.exists(); i++) {
            video = new File(dir, "VID_" + System.currentTimeMillis() + "_" + i + ".mp4");
        }
        int resultCode = Activity.RESULT_OK;
        try (FileOutputStream out = new FileOutputStream(video)) {
            // An ISO base media "ftyp" box followed by an empty "mdat" box.
            out.write(new byte[]{0, 0, 0, 24});
            out.write("ftypisom".getBytes(StandardCharsets.US_ASCII));
            out.write(new byte[]{0, 0, 2, 0});
            out.write("isommp41".getBytes(StandardCharsets.US_ASCII));
            out.write(new byte[]{0, 0, 0, 8});
            out.write("mdat".getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e) {
            resultCode = Activity.RESULT_CANCELED;
        }
        final Intent data = new Intent();
        data.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(video));
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(requestCode, code, data);
            }
        });
    }
}

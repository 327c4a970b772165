package com.syvino.questionnaire.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.config.CustomIntentKey;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops the picked image to its centred square, for avatars, without a crop screen. The JPEG is
 * written to the app's cache dir and handed back to PictureSelector's fragment as the result of
 * its crop request, the way a crop activity would return it. Only single selection is handled.
 */
public class ImageCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(final Fragment fragment, final Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, final int requestCode) {
        final Context context = fragment.requireContext().getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Decoding and writing run off the main thread; the result is delivered on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Intent data = new Intent();
                int resultCode;
                try {
                    Bitmap source;
                    InputStream in = context.getContentResolver().openInputStream(srcUri);
                    try {
                        source = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    if (source == null) {
                        throw new IllegalArgumentException("cannot decode " + srcUri);
                    }
                    int size = Math.min(source.getWidth(), source.getHeight());
                    Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                            (source.getHeight() - size) / 2, size, size);
                    File outFile = new File(context.getCacheDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
                    OutputStream out = new FileOutputStream(outFile);
                    try {
                        square.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } finally {
                        out.close();
                    }
                    // Read back by the fragment as the media's cut path and crop size.
                    data.putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, Uri.fromFile(outFile));
                    data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size);
                    data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size);
                    data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
                    resultCode = Activity.RESULT_OK;
                } catch (Exception e) {
                    data.putExtra(Crop.EXTRA_ERROR, e);
                    resultCode = Crop.RESULT_CROP_ERROR;
                }
                final int code = resultCode;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fragment.isAdded()) {
                            fragment.onActivityResult(requestCode, code, data);
                        }
                    }
                });
            }
        }).start();
    }
}

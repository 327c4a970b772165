/*
 * Gives callers one app-private directory for recorded video files, so saving there needs no
 * storage permission.
 */
package com.syvino.questionnaire.utils;

import android.content.Context;

import java.io.File;

public class FileManager {

    /**
     * 录像保存目录：应用files目录下的videos，不存在时创建
     */
    public static String getVideoCacheDirPath(Context context) {
        File dir = new File(context.getFilesDir(), "videos");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

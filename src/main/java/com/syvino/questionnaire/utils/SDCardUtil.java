/*
 * Reads the free space of the data partition through StatFs and formats it with the platform's
 * file size formatter.
 */
package com.syvino.questionnaire.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

/**
 * Storage figures of the device.
 */
public class SDCardUtil {

    /**
     * 手机内部存储剩余空间，如"12.34 GB"
     */
    public static String getRomAvailableSize(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return Formatter.formatFileSize(context, stat.getAvailableBytes());
    }
}

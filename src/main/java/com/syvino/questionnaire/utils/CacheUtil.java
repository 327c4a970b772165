/*
 * Walks the app's cache directories recursively, either to add up file sizes or to delete their
 * contents. Both the size and the clearing include the external cache only while external storage
 * reports MEDIA_MOUNTED, so they cover the same directories. getFormatSize turns the byte total
 * into a one-decimal text with a B, KB, MB or GB unit.
 */
package com.syvino.questionnaire.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's internal and external cache dirs.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything inside dir; the dir itself stays.
     */
    private static void deleteDir(File dir) {
        // A null dir, which getExternalCacheDir can return, or a plain file is left alone.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A subdirectory is emptied first because File.delete fails on a non-empty
                // directory. The subdirectory itself is then deleted on the next line, and a
                // failed delete is not reported.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return size;
        }
        // listFiles gives null for a plain file or an unreadable dir, which then counts as 0
        // bytes.
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return size;
        }
        for (File child : fileList) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    /**
     * For example 0 gives "0.0B", 1258291 gives "1.2MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // 1536 bytes gives kiloByte 1.5, which is below 1 MB, so the result is "1.5KB".
            return new BigDecimal(kiloByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}

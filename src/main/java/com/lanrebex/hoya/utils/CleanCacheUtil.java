/*
 * Measures and empties the app's internal cache directory, and also the external one when external
 * storage is mounted. Sizes are summed recursively in bytes, and getFormatSize turns a byte count
 * into a short KB, MB or GB label for display.
 */
package com.lanrebex.hoya.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and removal of the app's internal and external cache directories.
 */
public class CleanCacheUtil {

    public static long getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache counts only while storage is mounted, so an unmounted card adds
        // nothing instead of failing.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return size;
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Removes the contents of dir; the directory itself stays.
     */
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        // A subdirectory is emptied first, because File.delete does not remove a directory that
        // still has contents.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as 0, which covers getExternalCacheDir returning null.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Bytes as "0K", "12.5KB", "3.2MB" or "1.1GB", two decimals at most.
     */
    public static String getFormatSize(long size) {
        // Each unit divides by 1024. For example, 1536 bytes gives 1.5 KB, and 1,572,864 bytes
        // gives 1.5 MB.
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return round(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return round(megaByte) + "MB";
        }
        return round(gigaByte) + "GB";
    }

    private static String round(double value) {
        // Parses the decimal string of the double and rounds half up to two places, then drops
        // trailing zeros: 12.345 becomes "12.35" and 12.50 becomes "12.5".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}

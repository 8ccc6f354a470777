/*
 * Reports and clears the contents of the app's internal cache directory. The size is summed
 * recursively over every file and then shown with a binary unit. Clearing deletes each child of
 * the cache directory in turn, depth first.
 */
package com.example.administrator.shawbevframe.manager;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 应用内部缓存（getCacheDir，图片缓存也在其中）的大小与清理
 */
public class CacheSizeUtils {

    /**
     * Total size of the internal cache directory, for example "0B", "512.00KB" or "3.27MB".
     */
    public static String getFormattedInternalCacheSize(Context context) {
        return formatSize(getFolderSize(context.getCacheDir()));
    }

    /**
     * Deletes everything inside the internal cache directory; the directory itself stays.
     * Returns false if any file could not be deleted.
     */
    public static boolean clearInternalCache(Context context) {
        boolean result = true;
        File[] children = context.getCacheDir().listFiles();
        if (children != null) {
            for (File child : children) {
                // &= keeps going after a failure, so every child is still tried and one
                // undeletable file only changes the result.
                result &= deleteFile(child);
            }
        }
        return result;
    }

    private static boolean deleteFile(File file) {
        boolean result = true;
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error; the folder is then treated as empty, and
            // deleting it below most likely fails.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    result &= deleteFile(child);
                }
            }
        }
        // The delete runs before result is read, so the folder is tried even when a child failed;
        // a folder that is not empty cannot be deleted, so the call returns false.
        return file.delete() && result;
    }

    private static long getFolderSize(File file) {
        if (!file.isDirectory()) {
            // For a plain file this is its byte count; a path that does not exist gives 0.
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

    private static String formatSize(long size) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Units step by 1024: 1536 gives "1.50KB", and 3,430,000 gives 3430000 / 1048576, about
        // 3.27, so "3.27MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return decimalFormat.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return decimalFormat.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return decimalFormat.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }
}

/*
 * Builds paths into app-specific storage, taking the external variant when the external storage
 * state is MEDIA_MOUNTED and the internal one otherwise. getTzwyDirPath adds a "tzwy" subfolder to
 * either the files or the cache location and creates it when missing.
 */
package com.example.administrator.shawbevframe.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * <p>Title: CacheDirs.java</p >
 * <p>Description: 获取缓存文件夹路径</p >
 */
public class CacheDirs {




    /**
     * 获取cache文件夹路径。
     *
     * @param context
     *            上下文
     * @return cache目录路径
     */
    public static String getCacheDirPath(Context context) {
        File dir;
        // Only the mounted state is checked; the directory object returned in that branch is then
        // used directly.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        } else {
            dir = context.getCacheDir();
        }

        return dir.getPath();
    }




    /**
     * 获取tzwy在某个目录下的存储路径字符串。
     *
     * @param context
     *            上下文
     * @param type
     *            目录类型。0代表应用专用的文件存储空间；1代表应用专用的缓存存储空间。
     * @return tzwy目录路径
     */
    public static String getTzwyDirPath(Context context, int type) {
        String dirPath = "";
        switch (type) {
            case 0:
                dirPath = getFilesDirPath(context, "tzwy");
                break;
            case 1:
                // The cache case appends the subfolder by hand, while the files case passes it as
                // getExternalFilesDir's type argument.
                dirPath = getCacheDirPath(context) + File.separator + "tzwy";
                break;
        }

        // A type other than 0 or 1 leaves dirPath at its initial empty value.
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the path is returned whether or not the
            // folder could be created.
            dir.mkdirs();
        }
        return dir.getPath();
    }


    /**
     * 在应用专用的默认存储空间中，获取指定类型的目录。
     *
     * @param context
     *            上下文
     * @param targetDir
     *            目录类型
     * @return 默认存储空间路径/targetDir
     */
    public static String getFilesDirPath(Context context, String targetDir) {
        String path = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            path = context.getExternalFilesDir(targetDir).getPath();
        } else {
            // This branch only joins strings and does not create the directory; getTzwyDirPath
            // does that.
            path = context.getFilesDir() + File.separator + targetDir;
        }
        return path;
    }

}

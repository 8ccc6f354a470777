package com.example.administrator.shawbevframe.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装包的存放位置与安装
 */
public class ApkFileUtils {

    private static final String APK_DIR = "apk";

    /**
     * The FileProvider authority declared in the manifest: "<packageName>.fileprovider"; its
     * paths must cover <filesDir>/apk/.
     */
    private static String getAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * <filesDir>/apk/<packageName>.apk; the apk folder is created on first use.
     */
    public static String getApkFilePath(Context context) {
        File dir = new File(context.getFilesDir(), APK_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, context.getPackageName() + ".apk").getPath();
    }

    /**
     * Opens the system installer for the downloaded update at getApkFilePath.
     */
    public static void installApk(Context context) {
        handleDownloadedApk(context, getApkFilePath(context));
    }

    /**
     * Opens the system installer for the apk at filePath. From 7.0 on the installer gets a
     * content Uri from the FileProvider with read permission; before that a file Uri, for which
     * the file is made readable to the installer.
     */
    public static void handleDownloadedApk(Context context, String filePath) {
        File apkFile = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Also started from the download service, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getAuthority(context), apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkFile.setReadable(true, false);
            // The apk folder must be searchable by the installer to reach the file.
            apkFile.getParentFile().setExecutable(true, false);
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}

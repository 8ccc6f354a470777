/*
 * A non-cancelable dialog that announces a new version together with its update notes. show stores
 * the version code, name, type, URL and notes before display. onActivityCreated fills in the title
 * and text, and compares the version code of any APK already at ApkFileUtils' path with the latest
 * code to decide whether the right button installs or downloads. For a download, updateType 1
 * opens ApkLoadDialog, and any other type starts ApkUpdateService with the URL. The left button
 * exits the app when updateType is 1, and otherwise just dismisses.
 */
package com.example.administrator.shawbevframe.update.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.administrator.shawbevframe.R;
import com.example.administrator.shawbevframe.util.ApkUtils;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbevframe.manager.AppManager;
import com.example.administrator.shawbevframe.update.ApkFileUtils;
import com.example.administrator.shawbevframe.update.ApkUpdateService;

import java.io.File;

public class ApkUpdatePromptDialog extends ModuleDialogFragment implements View.OnClickListener {

    TextView titleView;

    TextView textView;

    Button leftButton;

    Button rightButton;

    /**
     * These fields are set only through the setters and are never saved to instance state, so a
     * system-recreated dialog holds null and zero values.
     */
    private String downloadUrl;

    private int updateType;

    private String versionName;

    private int latestVersionCode;

    private String updateContent;

    /**
     * The flag is set only in onActivityCreated and is read by onClick to pick between installing
     * and downloading.
     */
    private boolean installReady = false;

    /**
     * 按标签返回已存在的对话框，没有则新建一个
     */
    public static ApkUpdatePromptDialog getOrCreate(final Context context, FragmentManager fragmentManager) {

        final String tag = ApkUpdatePromptDialog.class.getName();

        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {

            ApkUpdatePromptDialog dialog = (ApkUpdatePromptDialog) ApkUpdatePromptDialog.instantiate(context, tag);

            dialog.setStyle(STYLE_NO_TITLE, 0);

            dialog.setCancelable(false);

            return dialog;
        }
        return (ApkUpdatePromptDialog) fragment;
    }

    public static void show(
            Context context,
            FragmentManager fragmentManager,
            boolean isResumed,
            int latestVersionCode,
            int updateType,
            String downloadUrl,
            String versionName,
            String updateContent) {

        ApkUpdatePromptDialog dialog = getOrCreate(context, fragmentManager);

        dialog.setDownloadUrl(downloadUrl);

        dialog.setVersionName(versionName);

        dialog.setUpdateType(updateType);

        dialog.setLatestVersionCode(latestVersionCode);

        dialog.setUpdateContent(updateContent);

        // Every value is set before showDialog, so onActivityCreated can read it when the view is
        // ready.
        dialog.showDialog(fragmentManager, ApkUpdatePromptDialog.class.getName(), isResumed);
    }

    /**
     * @param latestVersionCode 最新版本号
     */
    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    /**
     * @param versionName 版本名称
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * @param updateType 更新类型（强制、可选）
     */
    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    /**
     * @param downloadUrl apk下载地址
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * @param updateContent 更新内容
     */
    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleView.setText(getString(R.string.shaw_be_find_new_version, versionName));

        textView.setText(getString(R.string.shaw_be_update_content, updateContent));

        File file = new File(ApkFileUtils.getApkFilePath(getContext()));

        // Only a file whose version code equals latestVersionCode counts as ready. For example,
        // with a latest code of 12, a leftover file with code 11 falls through to the download
        // label.
        if (file.exists() && latestVersionCode == ApkUtils.getApkVersionCode(getContext(), file)) {

            installReady = true;

            rightButton.setText(R.string.shaw_be_install);

        } else {

            installReady = false;

            rightButton.setText(R.string.shaw_be_to_download);
        }
    }

    @Override
    public void onClick(View v) {

        int resId = v.getId();

        if (resId == R.id.btn_left) {

            // With updateType 1, declining exits the app and returns without dismissing; other
            // types fall through to dismissal.
            if (updateType == 1) {
                AppManager.getInstance().exitApp();
                return;
            }

        } else if (resId == R.id.btn_right) {

            if (installReady) {

                ApkFileUtils.installApk(getContext());
                // The return keeps the prompt open after the install is launched.
                return;

            } else {

                if (updateType == 1) {

                    // versionName is passed as ApkLoadDialog's appName argument, so its download
                    // title shows the version name.
                    ApkLoadDialog.show(getContext(), getFragmentManager(), isResumed(), downloadUrl, versionName);

                } else {
                    Intent intent = new Intent();

                    intent.setClass(getContext(), ApkUpdateService.class);

                    // The service receives the URL under the "downloadUrl" extra.
                    intent.putExtra("downloadUrl", downloadUrl);

                    // From API 26 on, the service is started as a foreground service, and it must
                    // then call startForeground promptly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        getActivity().startForegroundService(intent);

                    } else {

                        getContext().startService(intent);
                    }
                }
            }

        } else {

            return;
        }

        // This is reached after the left button when updateType is not 1, and after either
        // download branch of the right button.
        dismissDialog(isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apk_update_prompt_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        // The width is the screen width minus 48dp. For example, on a 1440px screen at density 4
        // that is 1440 − 192 = 1248px.
        params.width = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.gravity = Gravity.CENTER;

        params.alpha = 1.0f;
        /*
         * 设置背景窗口模糊度，原理是逐渐暗化背景画面，
         * 值域为0f-1f，越大画面暗化越强，
         * 如想完全显示背景却没有效果，
         * 则其flag(FLAG_DIM_BEHIND默认开启)
         * 应被清除(clearFlags)
         * 而不是设置本值为0！
         */
        params.dimAmount = 0.5f;

        window.setAttributes(params);

        // A transparent background removes the default dialog frame, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.txv_title);

        textView = view.findViewById(R.id.txv_text);

        leftButton = view.findViewById(R.id.btn_left);

        rightButton = view.findViewById(R.id.btn_right);

        // Both buttons share this fragment as listener, and onClick separates them by id.
        leftButton.setOnClickListener(this);

        rightButton.setOnClickListener(this);
    }
}

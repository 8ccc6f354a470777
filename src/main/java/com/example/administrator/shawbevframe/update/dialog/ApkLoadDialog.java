/*
 * A non-cancelable dialog that downloads an APK and then offers to install it. show stores the URL
 * and app name and displays the fragment. onActivityCreated starts ApkDownloader with the shared
 * downloadListener, unless restored state says the file is already ready. The listener switches
 * the layout between a progress area and a message area, and moves the single action button
 * through downloading, retry and install states; installReady records which of these a click
 * currently means. onSaveInstanceState keeps the URL, name and flag, so a recreated dialog either
 * offers the install again or starts a new download.
 */
package com.example.administrator.shawbevframe.update.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.shawbevframe.R;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbevframe.update.ApkDownloader;
import com.example.administrator.shawbevframe.update.ApkFileUtils;
import com.example.administrator.shawbevframe.update.DownloadCallback;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;

import javax.net.ssl.SSLException;

public class ApkLoadDialog extends ModuleDialogFragment implements View.OnClickListener {

    ImageView iconView;

    TextView contentView;

    TextView titleView;

    ProgressBar progressBar;

    TextView apkSizeView;

    TextView progressView;

    RelativeLayout downloadLayout;

    Button actionButton;

    /**
     * This flag becomes true only in onSuccess or on restore, and onError clears it. onClick reads
     * it to choose between installing and downloading again.
     */
    private boolean installReady = false;

    private String apkUrl;

    private String appName;

    /**
     * These Bundle keys are shared by onSaveInstanceState, which writes them, and
     * onActivityCreated, which reads them back.
     */
    private static final String KEY_APK_URL = "apk_url";

    private static final String KEY_APP_NAME = "app_name";

    private static final String KEY_INSTALL_READY = "install_ready";

    /**
     * 按标签返回已存在的对话框，没有则新建一个
     */
    public static ApkLoadDialog getOrCreate(final Context context, FragmentManager fragmentManager) {

        final String tag = ApkLoadDialog.class.getName();

        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {

            ApkLoadDialog dialog = (ApkLoadDialog) ApkLoadDialog.instantiate(context, tag);

            dialog.setStyle(STYLE_NO_TITLE, 0);

            dialog.setCancelable(false);

            return dialog;
        }
        return (ApkLoadDialog) fragment;
    }

    /**
     * The callbacks write directly to views bound in onViewCreated, so they rely on the fragment's
     * view still being present when they fire.
     */
    private DownloadCallback downloadListener = new DownloadCallback() {

        @Override
        public void onStart() {
            // A null appName becomes an empty string, so "null" never appears in the formatted
            // title.
            titleView.setText(getString(R.string.shaw_be_download_for, appName == null ? "" : appName));

            progressBar.setProgress(0);

            apkSizeView.setText(getString(R.string.shaw_be_apk_size, "0B"));

            progressView.setText(getString(R.string.shaw_be_have_download_size, "0B"));

            downloadLayout.setVisibility(View.VISIBLE);

            // The message area is hidden while progress shows; onError reverses both visibilities.
            contentView.setVisibility(View.GONE);

            // The button is disabled during a download, so onClick cannot start a second download
            // while the first is running.
            actionButton.setEnabled(false);

            actionButton.setText(R.string.shaw_be_is_downloading);
        }

        @Override
        public void onProgress(int progress, long curLength, long totalLength) {

            progressBar.setProgress(progress);

            // Lengths are byte counts turned into readable units by formatSize. For example, a
            // totalLength of 5242880 shows as "5.00MB".
            apkSizeView.setText(getString(R.string.shaw_be_apk_size, formatSize(totalLength)));

            progressView.setText(getString(R.string.shaw_be_have_download_size, formatSize(curLength)));
        }

        @Override
        public void onError(IOException e, int httpCode) {

            // Known exception types map to specific messages, and any other IOException gets the
            // generic download-failure text.
            if (e != null) {

                if (e instanceof MalformedURLException) {

                    contentView.setText(R.string.url_error);

                } else if (e instanceof SSLException) {

                    contentView.setText(R.string.shaw_be_https_error);

                } else if (e instanceof SocketTimeoutException) {

                    contentView.setText(R.string.timeout_error);

                } else if (e instanceof SocketException) {

                    contentView.setText(R.string.network_error);

                } else {

                    contentView.setText(R.string.shaw_be_download_fail);
                }

            } else {
                // With no exception, the failure is reported by its HTTP code. For example, a 404
                // response shows 错误编码:404.
                contentView.setText("错误编码:" + httpCode);
            }

            // Clearing the flag makes the next click download again rather than install.
            installReady = false;

            downloadLayout.setVisibility(View.GONE);

            contentView.setVisibility(View.VISIBLE);

            actionButton.setText(R.string.shaw_be_download_again);

            // The button is re-enabled so that the retry text can actually be tapped.
            actionButton.setEnabled(true);
        }

        @Override
        public void onSuccess(String filePath) {

            // The flag is set first, so a tap on the freshly enabled button installs instead of
            // downloading again.
            installReady = true;

            actionButton.setText(R.string.shaw_be_install);

            actionButton.setEnabled(true);

            ApkFileUtils.handleDownloadedApk(getContext(), filePath);
        }

        // This listener does nothing extra on finish; every state change happens in onStart,
        // onProgress, onError or onSuccess.
        @Override
        public void onFinish() {

        }
    };

    /**
     * Units step by 1024, and each result keeps two decimals. For example, 1536 gives 1.5, shown
     * as "1.50KB", and 500 gives "500.00B". Any value below 1024, including a negative one, takes
     * the byte branch, so −1 gives "-1.00B".
     */
    private String formatSize(long size) {

        String format = "#.00";

        DecimalFormat decimalFormat = new DecimalFormat(format);

        // Zero is handled on its own because the pattern "#.00" formats 0 as ".00".
        if (size == 0) {

            return "0B";

        } else if (size < 1024) {

            return decimalFormat.format((double) size) + "B";

        } else if (size < 1024 * 1024) {

            double s = (double) size;

            return decimalFormat.format(s / 1024) + "KB";

        } else if (size < 1024 * 1024 * 1024) {

            double s = (double) size;

            return decimalFormat.format(s / (1024 * 1024)) + "MB";

        } else {

            double s = (double) size;

            // Sizes of 1 GiB or more are shown in GB. For example, 3221225472 bytes gives
            // "3.00GB".
            return decimalFormat.format(s / (1024 * 1024 * 1024)) + "GB";
        }
    }

    public static void show(Context context, FragmentManager fragmentManager, boolean isResumed, String apkUrl, String appName) {

        ApkLoadDialog dialog = getOrCreate(context, fragmentManager);

        // The URL and name must be set before showDialog, because onActivityCreated reads them
        // when it starts the download.
        dialog.setApkUrl(apkUrl);

        dialog.setAppName(appName);

        dialog.showDialog(fragmentManager, ApkLoadDialog.class.getName(), isResumed);
    }

    /**
     * @param apkUrl apk地址
     */
    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    /**
     * @param appName app名称
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After recreation, the setters were never called on the new instance, so the fields come
        // from the saved Bundle instead.
        if (savedInstanceState != null) {

            apkUrl = savedInstanceState.getString(KEY_APK_URL);

            appName = savedInstanceState.getString(KEY_APP_NAME);

            installReady = savedInstanceState.getBoolean(KEY_INSTALL_READY, false);

            // When the download had already finished, only the button is restored to install and
            // no download starts. The progress and message areas keep the visibility they have in
            // the layout.
            if (installReady) {

                actionButton.setText(R.string.shaw_be_install);

                actionButton.setEnabled(true);

                return;
            }
        }

        // This runs on the first show, and after a restore where the download had not finished, in
        // which case a new download call starts.
        ApkDownloader.download(apkUrl, ApkFileUtils.getApkFilePath(getContext()), downloadListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(KEY_APK_URL, apkUrl);

        outState.putString(KEY_APP_NAME, appName);

        // Saving the flag lets a recreated dialog offer installation without downloading again.
        outState.putBoolean(KEY_INSTALL_READY, installReady);
    }

    @Override
    public void onClick(View v) {

        int resId = v.getId();

        if (resId == R.id.btn_download_or_install) {

            // The same button means install after success, and retry after an error.
            if (installReady) {

                ApkFileUtils.installApk(getContext());

            } else {

                // The retry uses the same URL and target file path as the first attempt.
                ApkDownloader.download(apkUrl, ApkFileUtils.getApkFilePath(getContext()), downloadListener);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apk_load_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        // The width is the screen width minus 48dp, and the dialog is centred with equal side
        // margins.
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

        // A transparent background lets the layout's own background replace the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentView = view.findViewById(R.id.txv_content);

        iconView = view.findViewById(R.id.imv_large_icon);

        titleView = view.findViewById(R.id.txv_title);

        progressBar = view.findViewById(R.id.press_bar_download_press);

        apkSizeView = view.findViewById(R.id.txv_apk_size);

        progressView = view.findViewById(R.id.txv_progress);

        downloadLayout = view.findViewById(R.id.rel_download);

        actionButton = view.findViewById(R.id.btn_download_or_install);

        // Only the action button gets a listener, which is why onClick checks for this single id.
        actionButton.setOnClickListener(this);
    }
}

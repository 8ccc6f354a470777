/*
 * Runs an optional update download as a started service and shows progress in a foreground
 * notification. onStartCommand stores the URL and calls startDownload, which goes into the
 * foreground and starts ApkDownloader unless a download is already running. The callback updates
 * the notification and, on a result, broadcasts it locally to the top activity from AppManager.
 * After a failure the service stays alive, so a retry broadcast picked up by retryReceiver calls
 * startDownload again. After a success the service stops itself, and onDestroy unregisters the
 * receiver. All of this runs on the main thread, so the fields are shared without locking.
 */
package com.example.administrator.shawbevframe.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.example.administrator.shawbevframe.R;
import com.example.administrator.shawbevframe.manager.AppManager;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

/**
 * 后台下载新版本安装包（可选更新）。由 ApkUpdatePromptDialog 带 "downloadUrl" 启动，下载期间
 * 以前台服务显示进度通知。结果用本地广播发给当前最上层的页面（动作名为其类名，ModuleActivity
 * 注册的就是它）：6001 下载完成，6002 下载失败并带 "errorInfo"。失败后服务继续等待，
 * 收到动作名为本类名、类型 6003 的广播时重新下载；下载成功后服务结束。
 */
public class ApkUpdateService extends Service {

    /**
     * Used both for the Android O channel and for every notification built here.
     */
    private static final String CHANNEL_ID = "shaw_be_apk_update";

    private static final int NOTIFICATION_ID = 6000;

    private LocalBroadcastManager broadcastManager;

    private BroadcastReceiver retryReceiver;

    private String downloadUrl;

    /**
     * Guards against starting a second ApkDownloader while one is running; it is set in
     * startDownload and cleared on either result.
     */
    private boolean downloading = false;

    /**
     * The last percentage shown in the notification, so a progress report that does not change it
     * skips the rebuild.
     */
    private int notifiedProgress = -1;

    /**
     * ApkDownloader posts these calls to the main looper, so they run on the same thread as the
     * service's lifecycle methods.
     */
    private DownloadCallback downloadCallback = new DownloadCallback() {

        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int progress, long curLength, long totalLength) {
            // The notification is only rebuilt when the percentage changes.
            if (progress != notifiedProgress) {
                notifiedProgress = progress;
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(NOTIFICATION_ID, buildNotification(progress));
            }
        }

        @Override
        public void onError(IOException e, int httpCode) {
            String errorInfo;
            // A null exception means the server answered with a status other than 200; for
            // example, a 404 gives "错误编码:404".
            if (e == null) {
                errorInfo = "错误编码:" + httpCode;
            } else if (e instanceof MalformedURLException) {
                errorInfo = getString(R.string.url_error);
            } else if (e instanceof SSLException) {
                errorInfo = getString(R.string.shaw_be_https_error);
            } else if (e instanceof SocketTimeoutException) {
                errorInfo = getString(R.string.timeout_error);
            } else if (e instanceof SocketException) {
                errorInfo = getString(R.string.network_error);
            } else {
                errorInfo = getString(R.string.shaw_be_download_fail);
            }
            sendResult(6002, errorInfo);
            // Stays started, without the notification, until a retry or until it is stopped.
            downloading = false;
            stopForeground(true);
        }

        @Override
        public void onSuccess(String filePath) {
            // The result is broadcast before stopSelf, while the top activity is still known.
            sendResult(6001, null);
            downloading = false;
            stopForeground(true);
            // Stopping leads to onDestroy, which unregisters the retry receiver, so after a
            // success no more retries are possible.
            stopSelf();
        }

        @Override
        public void onFinish() {

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        retryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any other or missing type, which reads as -1, is ignored.
                if (intent.getIntExtra("bd_apk_service_type", -1) == 6003) {
                    startDownload();
                }
            }
        };
        // Retries are sent to this class's name as the action, separate from the per-activity
        // actions used by sendResult.
        broadcastManager.registerReceiver(retryReceiver, new IntentFilter(ApkUpdateService.class.getName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is named after the app.
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Low importance shows the notification without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Replaced on every start; while a download is running the new URL is kept but used only
        // by the next retry.
        downloadUrl = intent.getStringExtra("downloadUrl");
        startDownload();
        // Not restarted if the system kills the process.
        return START_NOT_STICKY;
    }

    /**
     * A start or retry while a download is running is ignored.
     */
    private void startDownload() {
        // startForeground comes first in every case: a service started with
        // startForegroundService must call it even when it has nothing new to do.
        notifiedProgress = 0;
        // Also resets an ongoing download's notification to 0%; notifiedProgress matches that, so
        // the next change in percentage redraws it.
        startForeground(NOTIFICATION_ID, buildNotification(0));
        if (downloading) {
            return;
        }
        downloading = true;
        // The file always goes to the same apk path, so a retry overwrites the partial file.
        ApkDownloader.download(downloadUrl, ApkFileUtils.getApkFilePath(this), downloadCallback);
    }

    private Notification buildNotification(int progress) {
        // The app's label is read again on each rebuild, which happens at most once per percentage
        // step.
        CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(appName)
                .setProgress(100, progress, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    /**
     * Sent to the top activity's own action; with no activity open nobody is listening and
     * nothing is sent.
     */
    private void sendResult(int type, String errorInfo) {
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        // The action is the activity's class name, so only a receiver registered under that name
        // gets the result.
        Intent intent = new Intent(activity.getClass().getName());
        intent.putExtra("bd_apk_service_type", type);
        if (errorInfo != null) {
            intent.putExtra("errorInfo", errorInfo);
        }
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate.
        broadcastManager.unregisterReceiver(retryReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Downloads a file over HTTP GET on its own thread and reports to a DownloadCallback on the main
 * thread. download posts onStart and then starts a thread that runs runDownload. That thread
 * copies the body to the target file, posts throttled progress, then posts onSuccess and onFinish
 * together, or onError and onFinish together. Every callback goes through the same main-looper
 * handler, so they arrive in the order they were posted.
 */
package com.example.administrator.shawbevframe.update;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包：在后台线程用 HttpURLConnection 下载到指定文件，回调都发到主线程。
 */
public class ApkDownloader {

    /**
     * In milliseconds, used both for the connect wait and for each read wait.
     */
    private static final int TIMEOUT = 20000;

    /**
     * Progress is posted at most every 100 ms, and once more when the last byte has arrived.
     */
    private static final long PROGRESS_INTERVAL = 100;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts the download on a new thread and returns at once. An existing file at filePath is
     * overwritten.
     */
    public static void download(final String url, final String filePath, final DownloadCallback callback) {
        // onStart is queued before the thread starts, so it comes before any progress or result
        // that the thread posts to the same handler.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                runDownload(url, filePath, callback);
            }
        }, "ApkDownloader").start();
    }

    private static void runDownload(String url, final String filePath, final DownloadCallback callback) {
        HttpURLConnection connection = null;
        // Stays -1 when the connection fails before a status line is read, which is the "no reply"
        // case passed to onError.
        int httpCode = -1;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("GET");
            httpCode = connection.getResponseCode();
            // Any status other than 200 ends the download with no exception and the server's code.
            if (httpCode != HttpURLConnection.HTTP_OK) {
                postError(null, httpCode, callback);
                return;
            }
            // -1 when the server sends no length; postProgress then reports 0%.
            final long total = connection.getContentLength();
            long current = 0;
            // Starting at 0 lets the first chunk post at once, since uptimeMillis is far past 100
            // by then.
            long lastPost = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(new File(filePath));
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    current += len;
                    long now = SystemClock.uptimeMillis();
                    // For example, chunks arriving at 40, 90 and 150 ms after the last post give a
                    // single progress post, at 150.
                    if (now - lastPost >= PROGRESS_INTERVAL) {
                        lastPost = now;
                        postProgress(current, total, callback);
                    }
                }
                out.flush();
            } finally {
                out.close();
                in.close();
            }
            // The final progress, so the bar ends at 100% before onSuccess.
            postProgress(current, total, callback);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(filePath);
                    callback.onFinish();
                }
            });
        } catch (IOException e) {
            // Covers a bad URL, connect or read failures and file write errors; httpCode holds the
            // status if one was already read.
            postError(e, httpCode, callback);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void postProgress(final long current, final long total, final DownloadCallback callback) {
        // The long product avoids int overflow: 5,000,000 of 10,000,000 bytes gives 500,000,000 /
        // 10,000,000 = 50.
        final int progress = total > 0 ? (int) (current * 100 / total) : 0;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(progress, current, total);
            }
        });
    }

    private static void postError(final IOException e, final int httpCode, final DownloadCallback callback) {
        // onError and onFinish run in one task, so nothing else from this download comes between
        // them.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(e, httpCode);
                callback.onFinish();
            }
        });
    }
}

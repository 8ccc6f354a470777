package com.example.administrator.shawbevframe.update;

import java.io.IOException;

/**
 * ApkDownloader 的回调，全部在主线程调用。顺序：onStart，若干次 onProgress，
 * onSuccess 或 onError，最后 onFinish。
 */
public interface DownloadCallback {

    void onStart();

    /**
     * @param progress    0-100；总长度未知时为 0
     * @param curLength   已下载字节数
     * @param totalLength 总字节数，未知时为 -1
     */
    void onProgress(int progress, long curLength, long totalLength);

    /**
     * @param e        读写或连接出错时的异常；服务器返回非 200 时为 null
     * @param httpCode 服务器返回的状态码，没有收到回复时为 -1
     */
    void onError(IOException e, int httpCode);

    void onSuccess(String filePath);

    void onFinish();
}

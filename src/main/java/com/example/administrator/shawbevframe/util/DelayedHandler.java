package com.example.administrator.shawbevframe.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the main looper, so it can be created on any thread and its messages and
 * delayed runnables always run on the UI thread.
 */
public class DelayedHandler extends Handler {

    public DelayedHandler() {
        super(Looper.getMainLooper());
    }

    public DelayedHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}

/*
 * A single shared instance that passes debug messages to android.util.Log.d while its enabled flag
 * is on.
 */
package com.example.administrator.shawbevframe.storage;

import android.util.Log;

/**
 * 全局日志打印类
 */
public class Logger {
    private boolean logEnabled = true;

    public static volatile Logger instance;

    /**
     * 单例方法
     */
    public static Logger getInstance() {
        // Double-checked locking: the volatile field plus the second null check inside the lock
        // let threads share one fully constructed instance without locking on every call.
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new Logger();
                }
            }
        }
        return instance;
    }

    private Logger() {
    }

    public void log(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, msg);
        }
    }

    /**
     * Every caller shares the single instance, so turning logging off silences all of them.
     */
    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }
}

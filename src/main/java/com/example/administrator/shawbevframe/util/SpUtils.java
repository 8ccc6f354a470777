/*
 * Static helpers that read and write string and int values in one private SharedPreferences file,
 * fetched again from the given Context on every call. Each write is a single-key edit that is
 * applied at once.
 */
package com.example.administrator.shawbevframe.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写。所有键都存放在同一个文件里，token、角色等在各处读到的是同一份数据。
 */
public class SpUtils {

    /**
     * All keys share this one file, so every screen that reads the same key gets the same value.
     */
    private static final String FILE_NAME = "shaw_be_frame_sp";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // later getString sees the new value without waiting.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}

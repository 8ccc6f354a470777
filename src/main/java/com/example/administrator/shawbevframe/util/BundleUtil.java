/*
 * Reads a long from a Bundle and returns null when it equals the default, whether the key is
 * missing or the value is actually stored.
 */
package com.example.administrator.shawbevframe.util;

import android.os.Bundle;

public class BundleUtil {

    public static Long getLongOrNull(Bundle bundle, String key, long defaultValue) {
        long value = bundle.getLong(key, defaultValue);
        return value == defaultValue ? null : value;
    }
}

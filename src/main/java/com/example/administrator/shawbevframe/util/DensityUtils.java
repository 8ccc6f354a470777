package com.example.administrator.shawbevframe.util;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DensityUtils {

    /**
     * Rounds to the nearest pixel; for example 20dp at density 3.0 gives 60.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}

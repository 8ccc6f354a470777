/*
 * Applies a ColorStateList tint through DrawableCompat and returns the wrapped drawable, which
 * callers must use in place of the one passed in.
 */
package com.example.administrator.shawbevframe.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class TintUtil {

    public static Drawable tint(Drawable drawable, ColorStateList stateList) {
        return tint(drawable, stateList, false);
    }

    public static Drawable tint(Drawable drawable, ColorStateList stateList, boolean force) {
        // mutate gives the drawable its own state, so the tint does not reach other drawables that
        // share the same resource.
        drawable = force ? drawable.mutate() : drawable;
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, stateList);
        return drawable;
    }
}

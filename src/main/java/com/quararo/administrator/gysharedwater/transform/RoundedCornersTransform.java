/*
 * Glide bitmap transformation that redraws each image with rounded corners of a fixed radius. The
 * constructor sets the radius from a dp value times the system display density. transform passes
 * each source bitmap to roundCorners, which paints it through a clamped BitmapShader onto a
 * same-sized ARGB_8888 bitmap, taken from Glide's pool when one is available.
 */
package com.quararo.administrator.gysharedwater.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {

    private float radius = 0.0f;

    public RoundedCornersTransform() {
        this(4);
    }

    public RoundedCornersTransform(int dp) {
        // The system Resources supply the density, so no Context is needed; for example, 4 dp at
        // density 2.0 gives an 8-pixel radius.
        float density = Resources.getSystem().getDisplayMetrics().density;
        radius = density * dp;
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // nothing to do.
    }
}

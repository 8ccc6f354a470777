// Stand-in for com.wang.avi:library (AVLoadingIndicatorView), which no served Maven repository has: a plain View written from this project's callers (show()/hide() and XML inflation), drawing a rotating ring of dots while visible.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: eight dots on a circle, the brightest one moving round once a second.
 * show() makes it visible, hide() removes it from the layout (GONE). It reads no custom XML
 * attributes; size and visibility come from the layout.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOT_COUNT = 8;

    private static final long CYCLE_MILLIS = 1000;

    /**
     * Size used for wrap_content.
     */
    private static final int DEFAULT_SIZE_DP = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        super(context);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
        // Grey shows on both light list rows and the dark progress dialog.
        paint.setColor(Color.GRAY);
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec),
                resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        float dotRadius = size / 12f;
        float ringRadius = size / 2f - dotRadius;
        // The head dot is the one the cycle has reached; the others fade behind it.
        int head = (int) (SystemClock.uptimeMillis() % CYCLE_MILLIS * DOT_COUNT / CYCLE_MILLIS);
        for (int i = 0; i < DOT_COUNT; i++) {
            int age = (head - i + DOT_COUNT) % DOT_COUNT;
            paint.setAlpha(255 - age * 200 / DOT_COUNT);
            double angle = 2 * Math.PI * i / DOT_COUNT - Math.PI / 2;
            canvas.drawCircle(centerX + (float) (ringRadius * Math.cos(angle)),
                    centerY + (float) (ringRadius * Math.sin(angle)), dotRadius, paint);
        }
        // Keeps animating while shown; a hidden or detached view is not drawn, so this stops.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}

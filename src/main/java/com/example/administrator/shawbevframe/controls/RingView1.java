/*
 * A view that draws a filled disc in the background colour, with a round-capped stroked circle on
 * top of it, both centred. Its colours and sizes come from the CirclePercentBar styleable
 * attributes. A single Paint is reused: each getter resets it and configures it for one layer, so
 * a returned Paint is valid only until the next getter call. setCurTDS stores a value and requests
 * a redraw through postInvalidate, which may be called off the UI thread.
 */
package com.example.administrator.shawbevframe.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.administrator.shawbevframe.R;
import com.example.administrator.shawbevframe.util.DensityUtils;

public class RingView1 extends View {
    private int arcColor;
    private int arcWidth;
    private int centerTextColor;
    private int arcBgColor;
    private int centerTextSize;
    private Integer tds;
    private Paint paint;

    public RingView1(Context context) {
        this(context, null);
    }

    public RingView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Without attrs, as in the one-argument constructor, all five fields keep their zero
        // defaults, which means transparent colours and zero sizes.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentBar);
            arcColor = a.getColor(R.styleable.CirclePercentBar_arcColor, 0);
            // If the attribute is missing, the value falls back to DensityUtils.dp2px(context,
            // 20).
            arcWidth = a.getDimensionPixelSize(R.styleable.CirclePercentBar_arcWidth, DensityUtils.dp2px(context, 20));
            centerTextColor = a.getColor(R.styleable.CirclePercentBar_centerTextColor, Color.BLACK);
            centerTextSize = a.getDimensionPixelSize(R.styleable.CirclePercentBar_centerTextSize, DensityUtils.dp2px(context, 20));
            arcBgColor = a.getColor(R.styleable.CirclePercentBar_arcBgColor, Color.WHITE);
            // TypedArray must be recycled once the values have been read from it.
            a.recycle();
        }

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
    }


    private Paint getArcPaint() {
        // reset clears the style, width and colour left by the previous getter, so no setting
        // leaks from one layer into the next.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);// 设置圆弧的样式
        paint.setStrokeWidth(arcWidth);
        paint.setColor(arcColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    private Paint getBgArcPaint() {
        // After reset the style is FILL, so this paint fills a solid disc under the ring rather
        // than stroking an outline.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.arcBgColor);
        paint.setAntiAlias(true);
        return paint;
    }

    private Paint getCenterTextPaint() {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(this.centerTextColor);
        paint.setTextSize(this.centerTextSize);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int x = getWidth() / 2;
        int y = getHeight() / 2;
        // A stroke is centred on its path, so taking the radius as x minus half the stroke keeps
        // the outer edge at x. For example, a width of 200 and arcWidth 20 give a radius of 90 and
        // a stroke spanning 80..100. Both radii come from the width only, so the ring fits
        // vertically only when the height is at least the width.
        int innerRadius = x - arcWidth / 2;

        // 绘制圆环底色
        Paint bgPaint = getBgArcPaint();
        canvas.drawCircle(x, y, x, bgPaint);

        // 绘制圆环
        Paint arcPaint = getArcPaint();
        canvas.drawCircle(x, y, innerRadius, arcPaint);
    }

    public void setCurTDS(Integer tds) {
        this.tds = tds;
        postInvalidate();
    }
}

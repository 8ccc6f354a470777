/*
 * Draws a filled background disc with a ring on top and a centered label. The label is a dash
 * placeholder when no value is set, and otherwise the integer value with "ppm" beneath it. Colors,
 * ring thickness and text size come from CirclePercentBar styleable attributes in the constructor.
 * A single Paint is reused by every getter, each resetting and reconfiguring it, so a Paint from
 * one getter holds only until the next getter call. setCurTDS stores the value and requests a
 * redraw.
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

public class RingView extends View {
    private int arcColor;
    private int arcBgColor;
    private int arcWidth;
    private int centerTextColor;
    private int centerTextSize;
    /**
     * Null means no reading yet, which selects the dash placeholder in onDraw.
     */
    private Integer tds;
    private Paint arcPaint;
     public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Without attributes, as with the one-argument constructor, the fields keep Java defaults:
        // every color 0, ring width 0 and text size 0.
        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentBar);
            //获取自定义的参数
            arcColor = typedArray.getColor(R.styleable.CirclePercentBar_arcColor, 0);
            // Ring width and text size default to 20 dp converted to pixels, while the ring color
            // defaults to 0.
            arcWidth = typedArray.getDimensionPixelSize(R.styleable.CirclePercentBar_arcWidth, DensityUtils.dp2px(context, 20));
            centerTextColor = typedArray.getColor(R.styleable.CirclePercentBar_centerTextColor, Color.BLACK);
            centerTextSize = typedArray.getDimensionPixelSize(R.styleable.CirclePercentBar_centerTextSize, DensityUtils.dp2px(context, 20));
            arcBgColor = typedArray.getColor(R.styleable.CirclePercentBar_arcBgColor, Color.WHITE);
            typedArray.recycle();
        }
        initPaint();
    }

    private void initPaint() {
         arcPaint = new Paint();
    }

    private Paint getArcPaint(){
        // Each getter starts with reset so that settings left by another getter, such as text size
        // or stroke, do not leak in.
        arcPaint.reset();
        arcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        arcPaint.setStyle(Paint.Style.STROKE);// 设置空心
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        return arcPaint;
    }

    private Paint getBgArcPaint(){
        // After reset the style is fill, so the background disc is drawn solid rather than as an
        // outline.
        arcPaint.reset();
        arcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        arcPaint.setColor(arcBgColor);
        arcPaint.setAntiAlias(true);
        return arcPaint;
    }

    private Paint getTextPaint(){
         arcPaint.reset();
        arcPaint.setFlags (Paint.ANTI_ALIAS_FLAG);//抗锯齿
        arcPaint.setStyle(Paint.Style.STROKE); // 设置空心
        arcPaint.setColor(centerTextColor);
        arcPaint.setTextSize(centerTextSize);//设置默认的字体大小
        return arcPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Circles and text are centered at (width/2, height/2).
        int center = getWidth() / 2;
        int centerP = getHeight() / 2;
        // Both radii come from the width alone, and the height only moves the center. The ring is
        // inset by half its stroke so that its outer edge meets the disc's edge; for example,
        // width 200 and arcWidth 20 give radius 90 with the stroke spanning 80 to 100. The disc is
        // drawn first so the ring covers it.
        int radius = center - arcWidth / 2;

        //画背景圆
        canvas.drawCircle(center, centerP, center, getBgArcPaint());
        //画圆环
        canvas.drawCircle(center, centerP, radius, getArcPaint());

        //画中间的文字
        if (tds==null){
            // getTextPaint resets the shared Paint, so it must be fetched after both circles are
            // drawn.
            Paint textPaint = getTextPaint();
            textPaint.setTextSize(centerTextSize);

            float textWidth = textPaint.measureText("———"); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            String gTips = "———";
            // The baseline is pushed down by half the text size to center the dash roughly in
            // height.
            canvas.drawText(gTips, center- textWidth/2f, centerP+centerTextSize/2, textPaint);
        }else {
             Paint textPaint = getTextPaint();
            textPaint.setTextSize(centerTextSize);
            String centerText = String.valueOf(tds);
            float textWidth = textPaint.measureText(centerText);
            // The value's baseline sits at the center line, so the number is drawn above it and
            // "ppm" below it.
            canvas.drawText(centerText, center- textWidth/2f, centerP, textPaint);

            //ppm
            int smaleTextSize=getResources().getDimensionPixelSize(R.dimen.dimen_11sp);
            // This resets the same Paint used for the value, which is fine because the value has
            // already been drawn.
            Paint textPaint_small = getTextPaint();
            textPaint_small.setTextSize(smaleTextSize);
            String smaleText ="ppm";
            float textWidth_small = textPaint_small.measureText(smaleText);
            canvas.drawText(smaleText, center- textWidth_small/2f, centerP+smaleTextSize, textPaint_small);
        }
    }

    public  void setCurTDS(Integer tds) {
        this.tds=tds;
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }
}

/*
 * A star-rating view. It draws starCount gray star bitmaps in a centred row, then draws the yellow
 * bitmaps over them, clipped so that only starGrade stars' worth show, fractions included.
 * onMeasure sizes the row from the gray bitmap and starSpacing and stores the row width, which
 * onDraw and onTouchEvent use to centre it. A finger released over the row selects the star under
 * it, redraws, and reports the new whole-number grade to the listener. setStarProgress sets any
 * grade directly.
 */
package com.example.administrator.shawbevframe.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.administrator.shawbevframe.R;

public class StarGradeView extends View {
    private float starSpacing = 2;
    /**
     * The default of 5 shows every star in yellow.
     */
    private float starGrade = 5;
    private int starCount = 5;
    private int grayStarRes = R.drawable.ic_star_gray_24dp;
    private int yellowStarRes = R.drawable.ic_star_yellow_24dp;
    int starBgColor = 0;
    int starDisPlayColor = 0;
    float starWidth = 24;
    private Paint paint;
    private Bitmap grayStarBitmap;
    private Bitmap yellowStarBitmap;
    private int measuredWidth;
    private OnStarSelectedListener listener;

    public StarGradeView(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public StarGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarGradeView);
            // Drawing, measuring and the touch hit test use the bitmap's own pixel width.
            starWidth = a.getDimension(R.styleable.StarGradeView_xb_star_width, 24);
            starBgColor = a.getColor(R.styleable.StarGradeView_xb_start_bg_color, 0);
            // The resource ids fall back to the bundled gray and yellow star drawables.
            grayStarRes = a.getResourceId(R.styleable.StarGradeView_xb_star_bg, R.drawable.ic_star_gray_24dp);
            yellowStarRes = a.getResourceId(R.styleable.StarGradeView_xb_star_dis_play, R.drawable.ic_star_yellow_24dp);
            starDisPlayColor = a.getColor(R.styleable.StarGradeView_xb_start_bg_color, 0);
            starSpacing = a.getDimension(R.styleable.StarGradeView_xb_star_spacing, 2);
            starCount = a.getInteger(R.styleable.StarGradeView_xb_star_count, 5);
            a.recycle();
        }

        // onMeasure, onDraw and onTouchEvent all read grayStarBitmap, so it is decoded here,
        // during construction.
        loadBitmaps();
    }

    public void loadBitmaps() {
        grayStarBitmap = BitmapFactory.decodeResource(getResources(), grayStarRes);
        yellowStarBitmap = BitmapFactory.decodeResource(getResources(), yellowStarRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int starWidth = grayStarBitmap.getWidth();
        // The division is done in integers before the conversion to float, so a view 301 px wide
        // holding a 120 px row starts at 90.
        float startX = (getWidth() - measuredWidth) / 2;
        float startY = (getHeight() - grayStarBitmap.getHeight()) / 2;
        canvas.save();
        for (int i = 0; i < starCount; i++) {
            canvas.drawBitmap(grayStarBitmap, startX + i * (starWidth + starSpacing), startY, paint);
        }
        canvas.restore();

        canvas.save();
        // Grade 2.5 with 48 px stars, spacing 2 and startX 10 clips at 120 + 10 + 4 = 134. That
        // shows stars one and two in full and 24 px (half) of the third, which starts at 110.
        canvas.clipRect(0, 0, starGrade * starWidth + startX + (int) starGrade * starSpacing, getHeight());
        for (int i = 0; i < starCount; i++) {
            canvas.drawBitmap(yellowStarBitmap, startX + i * (starWidth + starSpacing), startY, paint);
        }
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = grayStarBitmap.getHeight();

        // The row width is the bitmap width times the count, plus the spacing (truncated) times
        // count-1: 48×5 + 2×4 = 248.
        int width = grayStarBitmap.getWidth() * starCount + (int) (starSpacing * (starCount - 1));

        // This is stored before resolveSize, so centring uses the row's own width even when the
        // view is given more room.
        this.measuredWidth = width;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // Taps are ignored without a listener, or when the release is above or below the
                // row, which is drawn centred as in onDraw.
                int starWidth = grayStarBitmap.getWidth();
                float startX = (getWidth() - measuredWidth) / 2;
                float startY = (getHeight() - grayStarBitmap.getHeight()) / 2;
                if (listener == null || y < startY || y > startY + grayStarBitmap.getHeight()) {
                    break;
                }

                for (int i = 0; i < starCount; i++) {
                    // Each star claims everything up to its right edge, including the gap before
                    // it. With startX 10, width 48 and spacing 2, x = 59 falls in the first gap
                    // and selects star 2. A release to the right of the last star matches no star.
                    if (x <= startX + (i + 1) * starWidth + i * starSpacing) {
                        // Tapping the star equal to the current grade changes nothing and returns
                        // false.
                        if (i + 1 != starGrade) {
                            starGrade = i + 1;
                            postInvalidate();
                            listener.onStarSelected(i + 1);
                            return true;
                        }
                        break;
                    }
                }
                break;
            // Returning true on ACTION_DOWN makes the view receive the rest of the gesture,
            // including ACTION_UP.
            case MotionEvent.ACTION_DOWN:
                return true;
        }
        return false;
    }

    public void setStarBgColor(int starBgColor) {
        this.starBgColor = starBgColor;
    }

    public void setStarDisPlayColor(int starDisPlayColor) {
        this.starDisPlayColor = starDisPlayColor;
    }

    public void setStarGradeViewListener(OnStarSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The value may be fractional; onDraw clips the yellow layer to it.
     */
    public void setStarProgress(float starGrade) {
        this.starGrade = starGrade;
        postInvalidate();
    }

    public void setStarWidth(float starWidth) {
        this.starWidth = starWidth;
    }

    public interface OnStarSelectedListener {
        void onStarSelected(int selectedGrade);
    }

}

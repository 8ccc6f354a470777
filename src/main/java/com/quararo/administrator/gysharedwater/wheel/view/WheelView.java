package com.quararo.administrator.gysharedwater.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.quararo.administrator.gysharedwater.wheel.adapter.WheelAdapter;
import com.quararo.administrator.gysharedwater.wheel.listener.OnWheelItemSelectedListener;

/**
 * Vertical picker wheel. The item in the middle, between the two divider lines, is the selected
 * one. The wheel is cyclic: after the last item comes the first again. Dragging or flinging it
 * ends on a whole item, and then the listener gets that item.
 */
public class WheelView extends View {

    /**
     * Rows shown when the height is wrap_content.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnWheelItemSelectedListener listener;

    private final Paint centerPaint;
    private final Paint outerPaint;
    private final Paint dividerPaint;
    private final int itemHeight;

    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    /**
     * Scroll position in pixels: item i is in the middle when scrollPos is i * itemHeight.
     */
    private int scrollPos;
    /**
     * Set by a drag or fling, cleared when the wheel comes to rest and the listener has been told.
     */
    private boolean userScrolled;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, metrics));
        centerPaint.setColor(0xFF333333);
        outerPaint = new Paint(centerPaint);
        outerPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, metrics));
        outerPaint.setColor(0xFFAAAAAA);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(0xFFDDDDDD);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics));
        itemHeight = (int) (centerPaint.getTextSize() * 2.4f);

        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                userScrolled = true;
                scrollPos += (int) distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                userScrolled = true;
                scroller.fling(0, scrollPos, 0, (int) -velocityY, 0, 0,
                        Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Puts item index in the middle at once. The listener is not called.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        userScrolled = false;
        scrollPos = index * itemHeight;
        invalidate();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Index of the item nearest the middle, wrapped into 0..count-1.
     */
    private int getCurrentIndex() {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(scrollPos / (float) itemHeight);
        return ((index % count) + count) % count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < getCount(); i++) {
            textWidth = Math.max(textWidth, centerPaint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int width = (int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int count = getCount();
        if (count > 0) {
            // first: the item at or just above the middle; offset: how far it has moved up from it
            int first = scrollPos / itemHeight;
            if (scrollPos < 0 && scrollPos % itemHeight != 0) {
                first--;
            }
            int offset = scrollPos - first * itemHeight;
            int rows = getHeight() / itemHeight / 2 + 1;
            for (int k = -rows; k <= rows + 1; k++) {
                int index = (((first + k) % count) + count) % count;
                float rowCenter = centerY + k * itemHeight - offset;
                Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2f ? centerPaint : outerPaint;
                float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2f;
                canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, baseline, paint);
            }
        }
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, dividerPaint);
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            // no fling started: settle on the nearest item now
            snapToItem();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            if (scroller.isFinished()) {
                snapToItem();
            } else {
                postInvalidateOnAnimation();
            }
            invalidate();
        }
    }

    /**
     * Scrolls to the nearest whole item, or, when already there, reports it to the listener.
     */
    private void snapToItem() {
        int target = Math.round(scrollPos / (float) itemHeight) * itemHeight;
        if (target != scrollPos) {
            scroller.startScroll(0, scrollPos, 0, target - scrollPos, 200);
            invalidate();
            return;
        }
        if (userScrolled) {
            userScrolled = false;
            int index = getCurrentIndex();
            if (listener != null && getCount() > 0) {
                listener.onItemSelected(this, index, adapter.getItem(index));
            }
        }
    }
}

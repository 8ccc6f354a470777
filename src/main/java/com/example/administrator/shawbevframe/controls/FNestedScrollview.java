/*
 * A NestedScrollView that chooses for itself whether to take vertical drags from its children, and
 * reports each scroll change to an optional listener. On ACTION_DOWN, onInterceptTouchEvent resets
 * the accumulated movement; on each ACTION_MOVE it adds absolute X and Y travel. Once travel
 * passes a small threshold and is mainly vertical, the needScroll flag decides interception. Other
 * actions fall through to the parent implementation.
 */
package com.example.administrator.shawbevframe.controls;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <p>Title: FNestedScrollview.java </p >
 * <p>Description: 可设置是否拦截纵向滑动，并回调滚动位置的NestedScrollView</p >
 */
public class FNestedScrollview extends NestedScrollView {
    private OnScrollListener scrollListener;  //滚动监听器
    /**
     * Defaults to false, so vertical drags over children are not intercepted until
     * setNeedScroll(true) is called.
     */
    private boolean needScroll = false;   //是否需要滚动
    private float lastY;   //坐标y
    private float lastX;
    private float totalDeltaX;  //X的总偏移
    private float totalDeltaY;   //Y的总偏移

    public FNestedScrollview(Context context) {
        super(context);
    }

    public FNestedScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public FNestedScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * 对Touch事件类型的分析
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();

                // Absolute steps are summed, so back-and-forth jitter adds up instead of
                // cancelling.
                totalDeltaX += Math.abs(x - lastX); //每次移动也会有微小的偏移
                totalDeltaY += Math.abs(y - lastY);

                lastX = x;
                lastY = y;


                //如果移动距离 XY轴方向都<4不拦截，否则由是否允许滚动决定是否拦截
                if ((totalDeltaX < 4) && (totalDeltaY < 4)) {
                    // For example, 3 px of X and 2 px of Y travel stay below the threshold, and
                    // the child keeps the gesture.
                    return false;
                } else if (totalDeltaX > totalDeltaY) {  //水平方向移动距离大于垂直方向时不拦截(如滑动ViewPage)
                    // For example, 30 px X against 10 px Y is a horizontal swipe, which is left to
                    // a child such as a pager.
                    return false;
                }
                // Equal totals past the threshold also reach here; returning true takes the rest
                // of the gesture away from the child.
                return needScroll;

            case MotionEvent.ACTION_DOWN:
                totalDeltaX = 0;
                totalDeltaY = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;

            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The listener runs after super on every scroll change, with the view itself and both new
        // and old offsets.
        if (scrollListener != null)
            scrollListener.onScrolled(this, x, y, oldX, oldY);
    }

    /**
     * 设置滚动接口
     *
     * @param listener 滚动监听器
     */
    public void setScrollViewListener(OnScrollListener listener) {
        scrollListener = listener;

    }

    public void setNeedScroll(boolean bln) {
        needScroll = bln;
    }

    /**
     * 滚动监听器的接口函数
     */
    public static interface OnScrollListener {
        void onScrolled(FNestedScrollview view, int x, int y, int oldX, int oldY);
    }


}

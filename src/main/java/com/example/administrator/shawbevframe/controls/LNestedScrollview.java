/*
 * A NestedScrollView that forwards each scroll position change to one optional listener, passing
 * itself and the new and old offsets; touch handling is unchanged.
 */
package com.example.administrator.shawbevframe.controls;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * <p>Title: LNestedScrollview.java </p >
 * <p>Description: 回调滚动位置的NestedScrollView</p >
 */
public class LNestedScrollview extends NestedScrollView {

    /**
     * Only one listener is held; setting another replaces it, and null stops the callbacks.
     */
    private OnScrollListener scrollListener;  //滚动监听器

    public LNestedScrollview(Context context) {
        super(context);
    }

    public LNestedScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LNestedScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }


    /**
     * 设置滚动接口
     *
     * @param listener 滚动监听器
     */
    public void setScrollViewListener(OnScrollListener listener) {
        scrollListener = listener;

    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // super runs first, so the view's scroll state is already updated when the listener is
        // called.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null)
            scrollListener.onScrolled(this, x, y, oldX, oldY);
    }
    /**
     * 滚动监听器的接口函数
     */
    public static interface OnScrollListener {
        void onScrolled(LNestedScrollview view, int x, int y, int oldX, int oldY);
    }
}

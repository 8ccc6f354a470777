package com.example.administrator.shawbevframe.controls;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ad;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

/**
 * LinearLayoutManager whose smooth scrolls use a speed derived from screen density.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    public SmoothScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.s state, int position) {
        ad smoothScroller = new ad(recyclerView.getContext()) {

            @Override
            protected float a(DisplayMetrics displayMetrics) {
                // 150 / densityDpi, so 480 dpi gives 0.3125 and 160 dpi gives 0.9375. Denser
                // screens get a smaller value.
                return 150f / displayMetrics.densityDpi;
            }

        };
        smoothScroller.c(position);
        a(smoothScroller);
    }
}

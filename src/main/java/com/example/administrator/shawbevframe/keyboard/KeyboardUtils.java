/*
 * Two helpers that hook a global layout listener to react when the soft keyboard changes a
 * window's visible area. adjustViewAboveKeyboard sets a view's bottom margin to the part of its
 * parent that lies below the visible frame. listenKeyboard reports keyboard height and visible
 * bottom to a KeyboardListener. Both compare getWindowVisibleDisplayFrame with a screen height
 * read once at registration, and neither removes its listener, so each call adds one more.
 */
package com.example.administrator.shawbevframe.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.administrator.shawbevframe.util.ScreenUtils;

/**
 * <p>Title: KeyboardUtils.java </p >
 * <p>Description: 输入法相关的工具类</p >
 */
public class KeyboardUtils {


    /**
     * 布局变化时，将view的底部外边距设为输入法遮挡内容区的高度，使输入法弹出时内容区可完整显示。
     * view的父容器需为LinearLayout或RelativeLayout。
     *
     * @param context
     * @param view
     */
    public static void adjustViewAboveKeyboard(Context context, View view) {

        // The root view's observer fires for every layout pass in the window, not only for
        // keyboard changes.
        final View rootView = view.getRootView();
        //获取屏幕高度
        final int screenHeight = ScreenUtils.getScreenHeight(context);
        // screenHeight is captured once here, so a later rotation or resize is not reflected in
        // these calculations.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //计算可视的高度
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                //获取内容与底部的距离
                View parentView = (View) view.getParent();
                int[] location = new int[2];
                // location[1] is the parent's top in window coordinates.
                parentView.getLocationInWindow(location);
                // Expanded, bottom = parent's top in window + parent's height - rect.bottom.
                int y = screenHeight - location[1] - parentView.getHeight();
                // For example, screen 1920, parent top 100 and height 1700 give y 120; if the
                // keyboard lifts the visible bottom to 1100, bottom is 1920 - 1100 - 120 = 700.
                // With no keyboard, rect.bottom is 1920 and the negative result is clamped to 0.
                int bottom = screenHeight - rect.bottom - y;
                if (bottom < 0) {
                    bottom = 0;
                }
                // The old margin is read before any change; for non-margin layout params it falls
                // back to bottom, so no relayout is requested.
                int before = view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin : bottom;
                if (parentView instanceof LinearLayout) {
                    //注意设置margins属性
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    // setMargins also sets left, top and right to 0; the cast expects params of
                    // the parent's own type.
                    layoutParams.setMargins(0, 0, 0, bottom);
                } else if (parentView instanceof RelativeLayout) {
                    //注意设置margins属性
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, bottom);
                }
                // Editing the existing margin object does not trigger a layout by itself, so a
                // relayout is requested here, only when the margin changed: a relayout brings
                // another global layout pass.
                if (before != bottom) {
                    view.requestLayout();
                }

            }
        });
    }

    /**
     * 监听布局变化，回调输入法高度和可视区域底部位置
     *
     * @param context
     * @param listener
     */
    public static void listenKeyboard(Context context, final KeyboardListener listener) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity=(Activity)context;
        //根布局
        final View decorView = activity.getWindow().getDecorView();

        //获取屏幕高度
        final int screenHeight = ScreenUtils.getScreenHeight(context);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //计算可视的高度
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                if (listener != null) {
                    // The height is just screen height minus the visible bottom, so it is nonzero
                    // whenever anything ends the visible frame above the screen bottom, and it is
                    // reported on every layout pass.
                    listener.onKeyboardChanged(screenHeight -rect.bottom, rect.bottom);
                }
            }
        });
    }


}

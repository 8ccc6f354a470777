package com.quararo.administrator.gysharedwater.wheel.listener;

import android.view.View;

/**
 * Called when a wheel comes to rest on an item after the user scrolled it.
 */
public interface OnWheelItemSelectedListener {

    /**
     * @param view     the WheelView, so one listener can tell several wheels apart by id
     * @param position index of the item in the middle
     * @param item     the adapter's item at that index
     */
    void onItemSelected(View view, int position, Object item);
}

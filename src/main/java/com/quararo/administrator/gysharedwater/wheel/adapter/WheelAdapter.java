package com.quararo.administrator.gysharedwater.wheel.adapter;

/**
 * Items of a WheelView. The wheel shows String.valueOf(getItem(i)) for each index.
 */
public interface WheelAdapter {

    int getItemsCount();

    Object getItem(int index);
}

/*
 * Callback that reports which page position was selected.
 */
package com.quararo.administrator.gysharedwater.act.navi.listener;

public interface PositionListener {
    /**
     * @param position 位置
     */
    void selectPage(int position);

}

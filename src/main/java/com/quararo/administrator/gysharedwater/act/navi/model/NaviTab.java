/*
 * Four navigation tabs, each with a fixed title string and drawable resource id; their declaration
 * order gives them ordinal values 0 to 3.
 */
package com.quararo.administrator.gysharedwater.act.navi.model;

import com.quararo.administrator.gysharedwater.R;

public enum NaviTab {
    ONE("首页", R.drawable.shouye),
    TWO("设备",R.drawable.shebei_huise),
    THREE("客服", R.drawable.kefu),
    FOUR("我的",R.drawable.wode);
    private String title;
    private int icon;

    NaviTab(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}

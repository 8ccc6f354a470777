/*
 * Immutable pairing of a drawable resource id and a title; ApplicationFeatureAdapter shows both
 * and dispatches clicks on the icon id.
 */
package com.quararo.administrator.gysharedwater.act.navi.model;

public class FeatureItem {
    private int icon;
    private String title;

    public FeatureItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}

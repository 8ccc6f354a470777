/*
 * Pairs a Bitmap with an int sortIndex through plain getters and setters, with no other logic;
 * nothing here orders items by the index.
 */
package com.quararo.administrator.gysharedwater.act.feature.image;

import android.graphics.Bitmap;

public class ImageItem {
    private int sortIndex;
    private Bitmap bitmap;

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

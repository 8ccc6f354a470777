// Stand-in for TakePhoto (org.devio.takephoto, not served): how a picked picture is cropped.
package org.devio.takephoto.model;

import java.io.Serializable;

/**
 * aspectX:aspectY is the shape of the crop, taken from the middle of the picture. withOwnCrop
 * means TakePhoto crops the picture itself rather than handing it to another app; this
 * stand-in always crops it itself.
 */
public class CropOptions implements Serializable {

    private int aspectX;
    private int aspectY;
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {

        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}

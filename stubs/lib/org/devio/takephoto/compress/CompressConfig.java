// Stand-in for TakePhoto (org.devio.takephoto, not served): the limits a picked picture is compressed to.
package org.devio.takephoto.compress;

import java.io.Serializable;

/**
 * maxSize: the largest file, in bytes; maxPixel: the largest width or height, in pixels.
 */
public class CompressConfig implements Serializable {

    private int maxSize;
    private int maxPixel;

    private CompressConfig() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {

        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}

// Stand-in for TakePhoto (org.devio.takephoto, not served): one picked picture.
package org.devio.takephoto.model;

public class TImage {

    private final String compressPath;

    private TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public static TImage of(String compressPath) {
        return new TImage(compressPath);
    }

    /**
     * The picture file after compression (the picked file itself when no compression was asked
     * for or it already fits the limits).
     */
    public String getCompressPath() {
        return compressPath;
    }
}

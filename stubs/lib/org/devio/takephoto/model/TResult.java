// Stand-in for TakePhoto (org.devio.takephoto, not served): the outcome of one pick.
package org.devio.takephoto.model;

public class TResult {

    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    /**
     * image is null for a failed pick.
     */
    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}

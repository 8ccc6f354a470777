// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served): where the scanner's box sits over the camera picture.
package cn.bingoogolapple.qrcode.core;

/**
 * The box is a square centred across the view, topOffset pixels below its top.
 */
public class ScanBoxView {

    private int topOffset;

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }
}

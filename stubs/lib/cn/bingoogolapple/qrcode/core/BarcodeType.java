// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served): which codes the scanner reports.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /**
     * QR codes only.
     */
    ONLY_QR_CODE
}

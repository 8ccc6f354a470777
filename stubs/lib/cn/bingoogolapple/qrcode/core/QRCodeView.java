// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served): the scanner view. The camera is the device's; a picture file given to decodeQRCode stands for a camera frame.
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Lifecycle: startCamera (onStart), startSpot or startSpotAndShowRect to look for a code,
 * stopCamera (onStop), onDestroy. While spotting, each frame (a picture file passed to
 * decodeQRCode) is decoded; the first code found is reported to the Delegate and spotting stops
 * until startSpot is called again. A frame without a code is passed over.
 */
public abstract class QRCodeView extends View {

    private final ScanBoxView scanBoxView = new ScanBoxView();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean showRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(0xFFFFFFFF);
        boxPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /**
     * Shapes the box for QR codes: a square (the only shape this stand-in draws).
     */
    public void changeToScanQRCodeStyle() {
        invalidate();
    }

    /**
     * Opens the device's camera. Without the CAMERA permission it cannot be opened, which the
     * Delegate hears as onScanQRCodeOpenCameraError.
     */
    public void startCamera() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraOpen = false;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
    }

    public void stopCamera() {
        cameraOpen = false;
        spotting = false;
        showRect = false;
        invalidate();
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        showRect = true;
        spotting = true;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * One camera frame: the picture in the file at picturePath. Only looked at while the camera
     * is open and spotting.
     */
    public void decodeQRCode(String picturePath) {
        if (!cameraOpen || !spotting) {
            return;
        }
        String result = decodeFile(picturePath);
        if (result != null) {
            spotting = false;
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        }
    }

    /**
     * The text of the code in the picture file, or null when none is found.
     */
    protected abstract String decodeFile(String picturePath);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showRect) {
            int side = getWidth() * 3 / 5;
            int left = (getWidth() - side) / 2;
            int top = scanBoxView.getTopOffset();
            canvas.drawRect(left, top, left + side, top + side, boxPaint);
        }
    }

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}

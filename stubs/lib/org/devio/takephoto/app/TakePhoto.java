// Stand-in for TakePhoto (org.devio.takephoto, not served): picks a picture from the device's camera or gallery, optionally crops and compresses it.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

/**
 * The picker. Each pick starts the device's camera or gallery; the picture comes back through
 * onActivityResult and ends in one of the TakeResultListener callbacks.
 */
public interface TakePhoto {

    /**
     * Takes a picture with the camera into the file that outPutUri names.
     */
    void onPickFromCapture(Uri outPutUri);

    /**
     * Takes a picture with the camera, then crops it into the file that outPutUri names.
     */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /**
     * Picks a picture from the gallery.
     */
    void onPickFromGallery();

    /**
     * Picks a picture from the gallery, then crops it into the file that outPutUri names.
     */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /**
     * Compresses every picked picture with config; showCompressDialog shows a progress dialog
     * while it runs.
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /**
     * Restores a pick in progress (its target file and options) from savedInstanceState.
     */
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    /**
     * Takes the camera's or gallery's result; other request codes are ignored.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}

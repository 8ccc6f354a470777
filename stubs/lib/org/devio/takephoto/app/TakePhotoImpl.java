// Stand-in for TakePhoto (org.devio.takephoto, not served): the camera and gallery are the device's; the picture file that their result names is cropped and compressed as configured.
package org.devio.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int RC_CAPTURE = 1101;
    private static final int RC_GALLERY = 1102;

    private static final String KEY_OUTPUT_URI = "takephoto_output_uri";
    private static final String KEY_CROP_OPTIONS = "takephoto_crop_options";
    private static final String KEY_COMPRESS_CONFIG = "takephoto_compress_config";
    private static final String KEY_SHOW_COMPRESS_DIALOG = "takephoto_show_compress_dialog";

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;

    /**
     * The camera's target file, or the crop's; null for a plain gallery pick.
     */
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUTPUT_URI);
            cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP_OPTIONS);
            compressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS_CONFIG);
            showCompressDialog = savedInstanceState.getBoolean(KEY_SHOW_COMPRESS_DIALOG);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT_URI, outPutUri);
        outState.putSerializable(KEY_CROP_OPTIONS, cropOptions);
        outState.putSerializable(KEY_COMPRESS_CONFIG, compressConfig);
        outState.putBoolean(KEY_SHOW_COMPRESS_DIALOG, showCompressDialog);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        this.cropOptions = null;
        startCapture();
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        startCapture();
    }

    @Override
    public void onPickFromGallery() {
        this.outPutUri = null;
        this.cropOptions = null;
        startGallery();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        startGallery();
    }

    private void startCapture() {
        Activity activity = contextWrap.getActivity();
        File target = new File(outPutUri.getPath());
        if (target.getParentFile() != null && !target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        Uri extraOutput = outPutUri;
        // From Android 7 a file:// Uri may not leave the app: the camera app gets the same file
        // through the app's FileProvider (<package>.fileprovider, declared in the manifest).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && "file".equals(outPutUri.getScheme())) {
            extraOutput = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", target);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, extraOutput);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, RC_CAPTURE);
    }

    private void startGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, RC_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            contextWrap.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), "没有可用的相机或相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        // The picture is the file the result names; a camera that names none wrote it into the
        // target it was given.
        Uri picked = data != null ? data.getData() : null;
        if (picked == null && requestCode == RC_CAPTURE) {
            picked = outPutUri;
        }
        if (picked == null) {
            listener.takeFail(TResult.of(null), "没有获取到图片");
            return;
        }
        final Uri source = picked;
        final CropOptions crop = cropOptions;
        final Uri cropTarget = outPutUri;
        final CompressConfig config = compressConfig;
        final Activity activity = contextWrap.getActivity();
        final ProgressDialog dialog;
        if (config != null && showCompressDialog) {
            dialog = ProgressDialog.show(activity, null, "正在压缩照片...", true, false);
        } else {
            dialog = null;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                String error = null;
                try {
                    File file = toFile(activity, source);
                    if (crop != null) {
                        // Cropping here happens with no crop screen: the largest piece at the
                        // aspect ratio is cut from the middle. In TakePhoto, by contrast, the user
                        // picks the area in a crop activity.
                        file = crop(file, crop, new File(cropTarget.getPath()));
                    }
                    if (config != null) {
                        file = compress(activity, file, config);
                    }
                    path = file.getPath();
                } catch (IOException e) {
                    error = e.getMessage();
                }
                final String resultPath = path;
                final String resultError = error;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (resultPath != null) {
                            listener.takeSuccess(TResult.of(TImage.of(resultPath)));
                        } else {
                            listener.takeFail(TResult.of(null), resultError);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The file a file:// Uri names, or a copy (in the app's cache) of what a content:// Uri
     * gives.
     */
    private static File toFile(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (!file.exists()) {
                throw new IOException("图片文件不存在");
            }
            return file;
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("无法读取图片");
        }
        File copy = new File(workDir(context), "pick_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(copy);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return copy;
    }

    private static File workDir(Context context) {
        File dir = new File(context.getCacheDir(), "takephoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The largest aspectX:aspectY piece from the middle of the (upright) picture, written as JPEG
     * into target.
     */
    private static File crop(File source, CropOptions options, File target) throws IOException {
        Bitmap bitmap = decodeUpright(source, 1);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (options.getAspectX() > 0 && options.getAspectY() > 0) {
            if ((long) width * options.getAspectY() > (long) height * options.getAspectX()) {
                cropWidth = (int) ((long) height * options.getAspectX() / options.getAspectY());
            } else {
                cropHeight = (int) ((long) width * options.getAspectY() / options.getAspectX());
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        if (target.getParentFile() != null && !target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        write(cropped, 100, target);
        return target;
    }

    /**
     * Scales the picture so neither side exceeds maxPixel, then lowers the JPEG quality until the
     * file is at most maxSize bytes. A picture already within both limits is kept as it is.
     */
    private static File compress(Context context, File source, CompressConfig config) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("无法读取图片");
        }
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int maxPixel = config.getMaxPixel();
        int maxSize = config.getMaxSize();
        boolean pixelsFit = maxPixel <= 0 || longest <= maxPixel;
        boolean sizeFits = maxSize <= 0 || source.length() <= maxSize;
        if (pixelsFit && sizeFits && readRotation(source) == 0) {
            return source;
        }
        int sampleSize = 1;
        while (maxPixel > 0 && longest / (sampleSize * 2) >= maxPixel) {
            sampleSize *= 2;
        }
        Bitmap bitmap = decodeUpright(source, sampleSize);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (maxPixel > 0 && Math.max(width, height) > maxPixel) {
            float scale = (float) maxPixel / Math.max(width, height);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        int quality = 100;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 5) {
            quality -= 5;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File target = new File(workDir(context), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(target);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        return target;
    }

    /**
     * Decodes the picture, turned as its EXIF orientation says (re-encoding drops the EXIF).
     */
    private static Bitmap decodeUpright(File source, int sampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("无法读取图片");
        }
        int rotation = readRotation(source);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private static int readRotation(File source) {
        try {
            int orientation = new ExifInterface(source.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static void write(Bitmap bitmap, int quality, File target) throws IOException {
        FileOutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }
}

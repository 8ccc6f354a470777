/*
 * Fetches the user's QR-code string from the server, renders it, and lets it be copied or shared
 * through WxPayManager. onFirstResume sends request 69 behind a progress dialog. onRequestSuccess
 * stores the returned string in qrCodeContent and draws it, while a failure reported through
 * showToast for that id closes the screen. The friend and circle buttons start a QrShareTask that
 * draws the code onto a background image off the main thread and passes the bitmap to shareImage,
 * with 0 for the friend button and 1 for the circle button. qrCodeContent is the state shared by
 * rendering, copying and both share paths, and onDestroy cancels the request and the latest task.
 */
package com.quararo.administrator.gysharedwater.act.feature;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.feature.image.ImageItem;
import com.quararo.administrator.gysharedwater.bean.resp.RespMyQrCodeShare;
import com.quararo.administrator.gysharedwater.bean.resp.RespShareInfo;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.wxapi.WxPayManager;

import java.lang.ref.WeakReference;

public class MyQrCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.imv_qr_code)
    ImageView imvQrCode;
    @BindView(R.id.txv_wechat_friend)
    TextView txvWechatFriend;
    @BindView(R.id.txv_wechat_circle)
    TextView txvWechatCircle;

    /**
     * Set only from the request-69 response and null before it arrives; read by copy,
     * shareToWechat and buildShareImage.
     */
    private String qrCodeContent;
    /**
     * Holds only the most recently started task, which onDestroy cancels.
     */
    private QrShareTask shareTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("我的二维码");
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The dialog stays up until onRequestSuccess or showToast dismisses it for request 69.
        showProgress(null, false);
        // The same id 69 selects the URL, tags the request, and is the responseId checked in
        // showToast and onRequestSuccess, so all of these must change together.
        String url = ApiPaths.getUrl(69);
        RequestManager.getInstance(this).get(this, 69, url, this);
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_wechat_friend, R.id.txv_wechat_circle, R.id.txv_copy_src})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.txv_wechat_friend:
                // A new task is created per tap because an AsyncTask instance can execute only
                // once; the argument 0 or 1 travels through ImageItem's sort index to shareImage.
                shareTask = new QrShareTask(this);
                shareTask.execute(0);
                break;
            case R.id.txv_wechat_circle:
                shareTask = new QrShareTask(this);
                shareTask.execute(1);
                break;
            case R.id.txv_copy_src:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip holds the raw code string from the server response, with a null label.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, qrCodeContent));
                ToastUtils.show(this, "链接复制成功");
                break;
            default:
                break;
        }
    }

    @Override
    protected void showToast(int responseId, String message) {
        super.showToast(responseId, message);
        // Only for the QR-code request does a failure dismiss progress, show the message and leave
        // the screen; other ids get only the base behaviour.
        if (responseId == 69) {
            dismissProgress();
            ToastUtils.show(this, message);
            onBackPressed();
        }
    }

    @Override
    protected void onRequestSuccess(final int responseId, String result) {
        super.onRequestSuccess(responseId, result);
        switch (responseId) {
            case 69:
                // The response is parsed before dismissProgress; a null bean leaves the image
                // empty and qrCodeContent unchanged.
                RespMyQrCodeShare shareBean = GsonHelper.getInstance().fromJson(result, RespMyQrCodeShare.class);
                dismissProgress();
                if (shareBean != null) {
                    qrCodeContent = shareBean.getQrCode();
                    // Encodes the string into a square bitmap whose side is dimen_148dp converted
                    // to pixels, with black as the code colour and null as the last argument.
                    imvQrCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(shareBean.getQrCode(), getResources().getDimensionPixelSize(R.dimen.dimen_148dp), Color.BLACK, null));
                }
                break;
            // These cases match responseIds equal to the two button view ids, and shareToWechat
            // later compares the same id to choose 0 or 1.
            case R.id.txv_wechat_friend:
            case R.id.txv_wechat_circle:
                final RespShareInfo shareInfo = GsonHelper.getInstance().fromJson(result, RespShareInfo.class);
                if (shareInfo != null) {
                    GlideApp.with(this).asBitmap().load(shareInfo.getImg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new SimpleTarget<Bitmap>(50, 40) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                                    dismissProgress();
                                    shareToWechat(shareInfo.getTitle(), shareInfo.getContent(), bitmap, responseId);
                                }

                                @Override
                                public void onLoadFailed(Drawable placeholder) {
                                    super.onLoadFailed(placeholder);
                                    dismissProgress();
                                    shareToWechat(shareInfo.getTitle(), shareInfo.getContent(), null, responseId);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shares qrCodeContent as a web page with the given title and content: an id equal to
     * txv_wechat_friend maps to 0 and any other id maps to 1. When isWxAppInstalled is false,
     * nothing happens and no message is shown.
     */
    private void shareToWechat(String title, String content, Bitmap bitmap, int id) {
        WxPayManager manager = WxPayManager.getInstance(this);
        if (manager.isWxAppInstalled(this)) {
            manager.shareWebPage(qrCodeContent, title, content, bitmap, false, id == R.id.txv_wechat_friend ? 0 : 1);
        }
    }

    /**
     * Runs buildShareImage on a worker thread and deliverResult on the main thread. As an inner
     * class, it also uses the enclosing activity's getResources, progress dialog and qrCodeContent
     * directly, besides the weakly held context.
     */
    private class QrShareTask extends AsyncTask<Integer, Integer, ImageItem> {
        private WeakReference<Context> contextRef;

        public QrShareTask(Context c) {
            contextRef = new WeakReference<>(c);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(null, false);
        }

        @Override
        protected ImageItem doInBackground(Integer... params) {
            return buildShareImage(params);
        }

        @Override
        protected void onPostExecute(ImageItem imageItem) {
            deliverResult(imageItem);
        }

        protected ImageItem buildShareImage(Integer... params) {
            Bitmap finalImg = null;
            Context c = contextRef.get();
            if (c != null) {
                // Decoding happens only while the weak context is still alive; a resource that
                // cannot be decoded ends the task with a null item.
                Bitmap sourceImg = BitmapFactory.decodeResource(getResources(), R.drawable.share_qr_img);
                if (sourceImg == null) {
                    return null;
                }
                int width = sourceImg.getWidth();
                int height = sourceImg.getHeight();
                // The code takes 40% of the background width using integer arithmetic; for
                // example, a 1080-pixel-wide background gives a 432-pixel square.
                int qrImgWidth = width * 4 / 10;
                Bitmap qrImg = QRCodeEncoder.syncEncodeQRCode(qrCodeContent, qrImgWidth, Color.BLACK, null);
                finalImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                try {
                    // Draw the QR code centred on the share background
                    Canvas canvas = new Canvas(finalImg);
                    canvas.drawBitmap(sourceImg, 0, 0, null);
                    // For example, a 1080×1920 background with a 432-pixel code puts its top-left
                    // corner at ((1080−432)/2, (1920−432)/2) = (324, 744).
                    canvas.drawBitmap(qrImg, (width - qrImgWidth) / 2, (height - qrImgWidth) / 2, null);
                    canvas.save();
                    canvas.restore();
                } catch (Exception e) {
                    e.printStackTrace();
                    finalImg = null;
                }
            }
            // The cancelled flag is checked only once, after all decoding and drawing, and returns
            // null in place of an item.
            if (isCancelled()) {
                return null;
            }
            ImageItem imageItem = new ImageItem();
            imageItem.setBitmap(finalImg);
            // params[0] is the 0 or 1 passed to execute, kept as the sort index and later given to
            // shareImage.
            imageItem.setSortIndex(params[0]);
            return imageItem;
        }

        protected void deliverResult(ImageItem imageItem) {
            super.onPostExecute(imageItem);
            // A null item only dismisses progress, while a non-null item whose bitmap is null
            // still reaches shareImage when the context is alive and the app check passes.
            if (imageItem != null) {
                Context c = contextRef.get();
                if (c != null) {
                    WxPayManager manager = WxPayManager.getInstance(c);
                    dismissProgress();
                    if (manager.isWxAppInstalled(c)) {
                        manager.shareImage(imageItem.getBitmap(), imageItem.getSortIndex());
                    }
                }
            } else {
                dismissProgress();
            }
        }

        protected void cancelTask() {
            // Only a RUNNING task is cancelled; a PENDING or FINISHED task is left as it is.
            if (getStatus() == AsyncTask.Status.RUNNING) {
                cancel(true);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels requests tied to this activity, then the latest share task, before the base
        // teardown runs.
        RequestManager.getInstance(this).cancelRequest(this);
        if (shareTask != null) {
            shareTask.cancelTask();
        }
        super.onDestroy();
    }

}

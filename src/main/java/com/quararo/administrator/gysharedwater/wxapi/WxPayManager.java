/*
 * Holds one IWXAPI, created and registered on first use, and turns app actions into WeChat SDK
 * requests: a login auth request, a PayReq copied from the server's order parameters, and web page
 * or image shares. Replies do not come back here. WeChat opens the entry activities, which pass
 * their intents to handleIntent so this same IWXAPI parses them and calls their handler.
 */
package com.quararo.administrator.gysharedwater.wxapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信开放平台（登录、支付、分享）的入口。微信的回应由 WXEntryActivity（登录、分享）
 * 和 WXPayEntryActivity（支付）收到。
 */
public class WxPayManager {

    /**
     * 应用在微信开放平台的 AppID：代码里没有给出（同 Bugly 的 app id），留空
     */
    private static final String APP_ID = "";

    /**
     * 缩略图边长（微信要求缩略图数据不超过 32K）
     */
    private static final int THUMB_SIZE = 150;

    private static WxPayManager instance;

    private IWXAPI api;

    private WxPayManager(Context context) {
        // Using the application context keeps the singleton from holding on to whichever activity
        // first called getInstance.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances; the context is
     * read only on the first call.
     */
    public static synchronized WxPayManager getInstance(Context context) {
        if (instance == null) {
            instance = new WxPayManager(context);
        }
        return instance;
    }

    /**
     * 是否安装了微信
     */
    public boolean isWxAppInstalled(Context context) {
        return api.isWXAppInstalled();
    }

    /**
     * 把微信启动回调 Activity 的 Intent 交给 SDK 解析，结果回调给 handler
     */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return api.handleIntent(intent, handler);
    }

    /**
     * 微信授权登录，结果（code）回到 WXEntryActivity
     */
    public void requestLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    /**
     * 用服务器下单返回的参数调起微信支付，结果回到 WXPayEntryActivity
     */
    public void pay(WeixinRequest request) {
        PayReq req = new PayReq();
        req.appId = request.getAppId();
        req.partnerId = request.getPartnerId();
        req.prepayId = request.getPrepayId();
        req.packageValue = request.getPackageValue();
        req.nonceStr = request.getNonceStr();
        req.timeStamp = request.getTimeStamp();
        req.sign = request.getSign();
        api.sendReq(req);
    }

    /**
     * 分享网页
     *
     * @param thumb        缩略图，可为 null
     * @param recycleThumb 转成数据后是否回收 thumb
     * @param scene        0 微信好友，1 朋友圈
     */
    public void shareWebPage(String url, String title, String description, Bitmap thumb,
                             boolean recycleThumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = bitmapToBytes(thumb, recycleThumb);
        }
        send(msg, "webpage", scene);
    }

    /**
     * 分享图片
     *
     * @param scene 0 微信好友，1 朋友圈
     */
    public void shareImage(Bitmap bitmap, int scene) {
        WXImageObject image = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(image);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The longer side is scaled to THUMB_SIZE with the aspect ratio kept: a 600×300 image
        // gives 150/600 = 0.25 and a 150×75 thumbnail.
        float scale = (float) THUMB_SIZE / Math.max(width, height);
        // Math.max(1, ...) stops a very thin image from rounding a side to 0: 1×1000 gives scale
        // 0.15, and width round(0.15) = 0 is raised to 1.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
        // createScaledBitmap returns the source itself when the size already matches, so the
        // thumbnail is recycled only when it is a new bitmap and the caller's image stays usable.
        msg.thumbData = bitmapToBytes(thumb, thumb != bitmap);
        send(msg, "img", scene);
    }

    private void send(WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the share type followed by the current time in milliseconds, which
        // tells separate requests apart.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The bitmap is compressed before any recycle, since a recycled bitmap can no longer be
        // read.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
        if (recycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}

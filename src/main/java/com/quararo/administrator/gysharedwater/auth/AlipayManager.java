/*
 * Runs the Alipay SDK's blocking auth and pay tasks, each on a new thread. The outcome is posted
 * through a main-looper Handler, so listeners and callbacks run on the UI thread. One lazily
 * created instance is shared, and its only state is that Handler. login pulls result_code and
 * auth_code out of the SDK's result string, while pay checks only resultStatus.
 */
package com.quararo.administrator.gysharedwater.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝授权登录和支付。SDK 的调用会阻塞，所以在子线程中进行，结果回到主线程。
 */
public class AlipayManager {

    /**
     * resultStatus：请求处理成功（支付成功 / 授权成功）
     */
    private static final String STATUS_SUCCESS = "9000";

    /**
     * 授权结果中的 result_code：授权成功
     */
    private static final String AUTH_CODE_SUCCESS = "200";

    private static AlipayManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AlipayManager() {
    }

    /**
     * Synchronized so that two threads asking at the same moment still get the same single
     * instance.
     */
    public static synchronized AlipayManager getInstance() {
        if (instance == null) {
            instance = new AlipayManager();
        }
        return instance;
    }

    /**
     * 授权登录，authInfo 为服务器签好的授权参数；拿到授权码回调 onAuthCodeReceived，否则 onLoginError
     */
    public void login(final Activity activity, final String authInfo, final LoginTypeListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This call blocks until the user finishes or leaves the Alipay flow, which is why
                // it runs off the main thread.
                final Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = result.get("resultStatus");
                        String memo = result.get("memo");
                        if (TextUtils.equals(status, STATUS_SUCCESS)) {
                            String resultCode = null;
                            String authCode = null;
                            String data = result.get("result");
                            if (data != null) {
                                // result is a list of key=value pairs joined by &, so
                                // "result_code=200&auth_code=abc" gives resultCode "200" and
                                // authCode "abc". Pairs with no '=' or an empty key are skipped,
                                // and only the first '=' splits a pair.
                                for (String pair : data.split("&")) {
                                    int index = pair.indexOf('=');
                                    if (index > 0) {
                                        String key = pair.substring(0, index);
                                        String value = pair.substring(index + 1);
                                        if ("result_code".equals(key)) {
                                            resultCode = value;
                                        } else if ("auth_code".equals(key)) {
                                            authCode = value;
                                        }
                                    }
                                }
                            }
                            // Both a 200 result_code and a non-empty auth_code are required.
                            // Otherwise the error passes memo and the result_code, which may be
                            // null.
                            if (TextUtils.equals(resultCode, AUTH_CODE_SUCCESS) && !TextUtils.isEmpty(authCode)) {
                                listener.onAuthCodeReceived(authCode);
                            } else {
                                listener.onLoginError(memo, resultCode);
                            }
                        } else {
                            // When resultStatus is not 9000, the status itself is passed as the
                            // error code.
                            listener.onLoginError(memo, status);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 支付，orderInfo 为服务器签好的订单串；成功回调 onPaymentSuccess，否则 onAlipayResult
     */
    public void pay(final Activity activity, final String orderInfo, final PaymentCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.equals treats a missing resultStatus as unequal, so that case
                        // goes to onAlipayResult with the memo, which may be null.
                        if (TextUtils.equals(result.get("resultStatus"), STATUS_SUCCESS)) {
                            callback.onPaymentSuccess();
                        } else {
                            callback.onAlipayResult(result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}

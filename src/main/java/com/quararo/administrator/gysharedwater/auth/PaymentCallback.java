package com.quararo.administrator.gysharedwater.auth;

/**
 * 支付宝支付结果回调（AlipayManager.pay），在主线程回调
 */
public interface PaymentCallback {

    /**
     * 支付成功（resultStatus 9000）
     */
    void onPaymentSuccess();

    /**
     * 未成功（取消、失败、处理中等）时支付宝给出的说明
     */
    void onAlipayResult(String message);
}

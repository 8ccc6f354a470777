package com.quararo.administrator.gysharedwater.auth;

/**
 * 第三方授权登录结果回调（AlipayManager.login），在主线程回调
 */
public interface LoginTypeListener {

    /**
     * 授权未成功
     *
     * @param message 支付宝给出的说明
     * @param code    支付宝的状态码（resultStatus，或授权结果中的 result_code）
     */
    void onLoginError(String message, String code);

    /**
     * 授权成功，拿到授权码，交给服务器换取用户
     */
    void onAuthCodeReceived(String code);
}

/*
 * Lets a hosted fragment receive the raw WeChat payment reply and decide what it means.
 */
package com.quararo.administrator.gysharedwater.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付结果回调：WXPayEntryActivity 把微信的回应交给当前显示的、实现了本接口的 Fragment
 */
public interface WeixinPayCallback {

    void onWeixinPayResult(BaseResp resp);
}

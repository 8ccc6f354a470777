/*
 * Carries the payment request returned for a recharge, as alipayRequest, a raw string, and
 * weixinRequest, a parsed WeixinRequest object. Either field can be null, and the class does not
 * check which one the server filled.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.wxapi.WeixinRequest;

/**
 * 充值信息返回
 */
public class RespRecharge extends BaseResp {

    @Expose
    @SerializedName("alipayRequest")
    private String alipayRequest;

    @Expose
    @SerializedName("weixinRequest")
    private WeixinRequest weixinRequest;

    public String getAlipayRequest() {
        return alipayRequest;
    }

    public WeixinRequest getWeixinRequest() {
        return weixinRequest;
    }

    public void setAlipayRequest(String alipayRequest) {
        this.alipayRequest = alipayRequest;
    }

    public void setWeixinRequest(WeixinRequest weixinRequest) {
        this.weixinRequest = weixinRequest;
    }
}

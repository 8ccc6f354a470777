/*
 * Gson fills these private fields by reflection from the server's JSON keys. With no setters, each
 * getter returns what parsing stored, or null for a missing key.
 */
package com.quararo.administrator.gysharedwater.wxapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 服务器下单后返回的微信支付参数（weixinRequest），原样交给 WxPayManager.pay 组成 PayReq
 */
public class WeixinRequest {

    @SerializedName("appid")
    @Expose
    private String appId;

    @SerializedName("partnerid")
    @Expose
    private String partnerId;

    @SerializedName("prepayid")
    @Expose
    private String prepayId;

    /**
     * The JSON key is a Java keyword, so the field takes another name and the annotation maps it
     * back.
     */
    @SerializedName("package")
    @Expose
    private String packageValue;

    @SerializedName("noncestr")
    @Expose
    private String nonceStr;

    /**
     * Kept as a String because PayReq.timeStamp is a String and the value is copied across
     * unchanged.
     */
    @SerializedName("timestamp")
    @Expose
    private String timeStamp;

    @SerializedName("sign")
    @Expose
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}

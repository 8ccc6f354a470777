/*
 * Holds the reply to submitting a lease renewal: an error code, a pay method and a payment request
 * given as an Alipay string or a WeixinRequest object. None of the getters applies a default, so
 * each returns null when its key is absent.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.wxapi.WeixinRequest;

/**
 * 提交续租数据返回
 */
public class RespSubmitRenewLease extends BaseResp {

    @Expose
    @SerializedName("alipayRequest")
    private String alipayRequest;

    @Expose
    @SerializedName("errCode")//错误码
    private Integer errCode;

    @Expose
    @SerializedName("payMethod")//支付方式
    private Integer payMethod;

    @Expose
    @SerializedName("weixinRequest")
    private WeixinRequest weixinRequest;

    public String getAlipayRequest() {
        return alipayRequest;
    }

    public Integer getErrCode() {
        return errCode;
    }

    /**
     * Unlike getPayMethod in RespOrderAlipayInfo, this returns null rather than 0 for a missing
     * value, so unboxing it straight into an int throws NullPointerException.
     */
    public Integer getPayMethod() {
        return payMethod;
    }

    public WeixinRequest getWeixinRequest() {
        return weixinRequest;
    }

    public void setAlipayRequest(String alipayRequest) {
        this.alipayRequest = alipayRequest;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setWeixinRequest(WeixinRequest weixinRequest) {
        this.weixinRequest = weixinRequest;
    }
}

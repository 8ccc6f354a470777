/*
 * Holds the server's reply to an order submitted for payment, filled by Gson from JSON keys that
 * match each @SerializedName. It carries amounts, order identifiers and a payment request, as an
 * Alipay string or as a WeixinRequest object. Only getPayMethod and getPayPwd turn a missing value
 * into 0; every other getter returns null when its key is absent.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.wxapi.WeixinRequest;

/**
 * 订单提交信息返回
 */
public class RespOrderAlipayInfo extends BaseResp {

    @Expose
    @SerializedName("alipayRequest")
    private String alipayRequest;

    /**
     * cash, fee and remarketing stay boxed Double, so an absent key is null rather than 0.0 and
     * must be checked before unboxing.
     */
    @Expose
    @SerializedName("cash")
    private Double cash;

    @Expose
    @SerializedName("fee")
    private Double fee;

    @Expose
    @SerializedName("feeCaption")
    private String feeCaption;

    @Expose
    @SerializedName("orderId")
    private Long orderId;

    @Expose
    @SerializedName("orderNum")
    private String orderNum;

    @Expose
    @SerializedName("payMethod")
    private Integer payMethod;

    @Expose
    @SerializedName("payPwd")
    private Integer payPwd;

    @Expose
    @SerializedName("remarketing")
    private Double remarketing;//再营销份额

    @Expose
    @SerializedName("weixinRequest")
    private WeixinRequest weixinRequest;

    public String getAlipayRequest() {
        return alipayRequest;
    }

    public Double getCash() {
        return cash;
    }

    public Double getFee() {
        return fee;
    }

    public String getFeeCaption() {
        return feeCaption;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * A reply with no "payMethod" key yields 0, and "payMethod": 2 yields 2, so callers can
     * compare without a null check.
     */
    public Integer getPayMethod() {
        return payMethod == null ? 0 : payMethod;
    }

    /**
     * Same null-to-0 default as getPayMethod, so a missing payPwd cannot be told apart from an
     * explicit 0.
     */
    public Integer getPayPwd() {
        return payPwd == null ? 0 : payPwd;
    }

    public Double getRemarketing() {
        return remarketing;
    }

    public WeixinRequest getWeixinRequest() {
        return weixinRequest;
    }

    public void setAlipayRequest(String alipayRequest) {
        this.alipayRequest = alipayRequest;
    }

    public void setCash(Double cash) {
        this.cash = cash;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setFeeCaption(String feeCaption) {
        this.feeCaption = feeCaption;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayPwd(Integer payPwd) {
        this.payPwd = payPwd;
    }

    public void setRemarketing(Double remarketing) {
        this.remarketing = remarketing;
    }

    public void setWeixinRequest(WeixinRequest weixinRequest) {
        this.weixinRequest = weixinRequest;
    }
}

/*
 * Holds four order counts read from JSON, one for each stage: awaiting evaluation, payment,
 * receipt and shipment.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MallOrderBean {

    @SerializedName("waitEvaluate")
    @Expose
    private Integer waitEvaluate;
    @SerializedName("waitPay")
    @Expose
    private Integer waitPay;
    @SerializedName("waitReceipt")
    @Expose
    private Integer waitReceipt;
    @SerializedName("waitShip")
    @Expose
    private Integer waitShip;

    public Integer getWaitEvaluate() {
        return waitEvaluate;
    }

    public void setWaitEvaluate(Integer waitEvaluate) {
        this.waitEvaluate = waitEvaluate;
    }

    /**
     * Only waitPay turns a missing count into 0. waitEvaluate, waitReceipt and waitShip return
     * null when absent, so callers must check those before unboxing.
     */
    public Integer getWaitPay() {
        if (waitPay == null) return 0;
        return waitPay;
    }

    public void setWaitPay(Integer waitPay) {
        this.waitPay = waitPay;
    }

    public Integer getWaitReceipt() {
        return waitReceipt;
    }

    public void setWaitReceipt(Integer waitReceipt) {
        this.waitReceipt = waitReceipt;
    }

    public Integer getWaitShip() {
        return waitShip;
    }

    public void setWaitShip(Integer waitShip) {
        this.waitShip = waitShip;
    }
}

/*
 * Holds account figures mapped from JSON by the @SerializedName names. The cash and freezeCash
 * getters turn a missing value into 0, which getBalance relies on; integral, remarketing and
 * status are returned as read and may be null.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountInfoBean {
    @Expose
    @SerializedName("cash")
    private Double cash;//可用余额
    @Expose
    @SerializedName("integral")
    private Double integral;//积分数
    @Expose
    @SerializedName("freezeCash")
    private Double freezeCash;//冻结余额
    @Expose
    @SerializedName("status")
    private Integer status;//账户状态
    @Expose
    @SerializedName("remarketing")
    private Double remarketing;

    /**
     * Sum of available and frozen cash, each null counted as 0; for example cash 10.5 with
     * freezeCash absent gives 10.5.
     */
    public double getBalance() {
        return getCash() + getFreezeCash();
    }

    public Double getCash() {
        return cash == null ? 0 : cash;
    }

    public Double getFreezeCash() {
        return freezeCash == null ? 0 : freezeCash;
    }

    public Double getIntegral() {
        return integral;
    }

    public Double getRemarketing() {
        return remarketing;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCash(Double cash) {
        this.cash = cash;
    }

    public void setFreezeCash(Double freezeCash) {
        this.freezeCash = freezeCash;
    }

    public void setIntegral(Double integral) {
        this.integral = integral;
    }

    public void setRemarketing(Double remarketing) {
        this.remarketing = remarketing;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

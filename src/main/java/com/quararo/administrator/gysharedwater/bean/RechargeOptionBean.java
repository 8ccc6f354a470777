/*
 * Describes one recharge choice read by Gson: an option id plus two amounts, with accessors that
 * return the stored values unchanged.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//充值选项
public class RechargeOptionBean {
    @Expose
    @SerializedName("optionsId")
    private Long optionsId;
    /**
     * payMoney and rechargeMoney are kept apart and nothing here links them; both are boxed and
     * may be null when absent.
     */
    @Expose
    @SerializedName("payMoney")
    private Double payMoney;
    @Expose
    @SerializedName("rechargeMoney")
    private Double rechargeMoney;

    public Long getOptionsId() {
        return optionsId;
    }

    public void setOptionsId(Long optionsId) {
        this.optionsId = optionsId;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public Double getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(Double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }
}

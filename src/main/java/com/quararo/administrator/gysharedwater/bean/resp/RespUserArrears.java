/*
 * Holds the user's outstanding arrears amount from the amount key; getAmount returns 0.0 instead
 * of null when the key is missing.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户欠费信息返回
 */
public class RespUserArrears extends BaseResp {

    @Expose
    @SerializedName("amount")
    private Double amount;

    public Double getAmount() {
        return amount == null ? 0d : amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}

/*
 * Holds the reply to an order payment attempt: an error code from errCode and the fee charged,
 * read by Gson.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 订单支付结果返回
 */
public class RespOrderPayResult extends BaseResp {

    @Expose
    @SerializedName("errCode")
    private Integer errCode;

    @Expose
    @SerializedName("fee")
    private Double fee;

    public Integer getErrCode() {
        return errCode;
    }

    /**
     * A missing fee becomes 0.0, while getErrCode returns null as is.
     */
    public Double getFee() {
        return fee == null ? 0d : fee;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }
}

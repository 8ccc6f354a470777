/*
 * Fee calculation reply holding an amount and its description.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 费用以及费用描述
 */

public class RespCalculateFee extends BaseResp {
    //    费用
    @SerializedName("fee")
    @Expose
    private Double fee;
    //    费用描述
    @SerializedName("feeDescription")
    @Expose
    private String feeDescription;
    
    /**
     * A missing fee comes back as 0.0 rather than null, so the result can be unboxed or formatted
     * directly. feeDescription has no such default.
     */
    public Double getFee() {
        return fee == null ? 0 : fee;
    }
    
    public String getFeeDescription() {
        return feeDescription;
    }
    
    public void setFee(Double fee) {
        this.fee = fee;
    }
    
    public void setFeeDescription(String feeDescription) {
        this.feeDescription = feeDescription;
    }
}

/*
 * Reads an account balance reply from JSON on top of BaseResp: cash, frozen cash, points, a
 * pay-password flag, a consumption quota and a description. Every numeric getter turns null into
 * 0, so getTotalBalance can add cash and frozen cash without a null check.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 账户余额
 */

public class RespAccountBalance extends BaseResp {
    //余额
    @SerializedName("cash")
    @Expose
    private Double cash;
    //account信息的描述
    @SerializedName("desc")
    @Expose
    private String desc;
    //（冻结余额）
    @SerializedName("freezeCash")
    @Expose
    private Double freezeCash;
    //积分
    @SerializedName("integral")
    @Expose
    private Double integral;
    //是否设置了支付密码
    @SerializedName("payPwd")
    @Expose
    private Integer payPwd;
    //消费额度
    @SerializedName("remarketing")
    @Expose
    private Double remarketing;
    
    /**
     * A missing value returns 0.0, because the int literal 0 in the conditional is widened to
     * double and then boxed to Double.
     */
    public Double getCash() {
        return cash==null?0:cash;
    }
    
    public String getDesc() {
        return desc;
    }
    
    public Double getFreezeCash() {
        return freezeCash == null ? 0 : freezeCash;
    }
    
    public Double getIntegral() {
        return integral==null?0:integral;
    }
    
    public Integer getPayPwd() {
        return payPwd==null?0:payPwd;
    }
    
    public Double getRemarketing() {
        return remarketing==null?0:remarketing;
    }
    
    //获取余额(余额+冻结余额)
    public Double getTotalBalance() {
        // Cash 12.5 and freezeCash 3.0 give 15.5, and if both are missing the sum is 0.0. This is
        // plain double addition, so binary rounding can show: 0.1 + 0.2 gives 0.30000000000000004.
        return getCash() + getFreezeCash();
    }
    
    public void setCash(Double cash) {
        this.cash = cash;
    }
    
    public void setDesc(String desc) {
        this.desc = desc;
    }
    
    public void setFreezeCash(Double freezeCash) {
        this.freezeCash = freezeCash;
    }
    
    public void setIntegral(Double integral) {
        this.integral = integral;
    }
    
    public void setPayPwd(Integer payPwd) {
        this.payPwd = payPwd;
    }
    
    public void setRemarketing(Double remarketing) {
        this.remarketing = remarketing;
    }
}

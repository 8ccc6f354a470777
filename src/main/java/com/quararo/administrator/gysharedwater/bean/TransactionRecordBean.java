/*
 * Records one account change: which account, the amount, the balance after it, a description, a
 * time and a type code where 0 is spending and 1 is income. getAddOrLose turns that type into a
 * sign to prefix the amount; all other getters return the raw, possibly null, values.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRecordBean {
    @Expose
    @SerializedName("changeAccount")
    private Integer changeAccount;// 变动账户
    @Expose
    @SerializedName("changeOver")
    private Double changeOver;// 变化后余额
    @Expose
    @SerializedName("changeQuantity")
    private Double changeQuantity; // 金额（变动数量）
    @Expose
    @SerializedName("createTime")
    private Long createTime;// 创建时间
    @Expose
    @SerializedName("logDesc")
    private String logDesc;// 变动说明
    @Expose
    @SerializedName("logType")
    private Integer logType; // 变动类型： 0 支出 , 1 收入

    /**
     * Gives "-" for type 0, "+" for type 1 and "" for null or any other code, so logType 2 yields
     * an empty prefix.
     */
    public String getAddOrLose(){
        // Comparing a null Integer with 0 would unbox it and throw, so the null test has to come
        // first.
        if(logType!=null){
            if(logType==0){
                return "-";
            } else if(logType==1){
                return "+";
            }
        }
        return "";
    }

    public Integer getChangeAccount() {
        return changeAccount;
    }

    public Double getChangeOver() {
        return changeOver;
    }

    public Double getChangeQuantity() {
        return changeQuantity;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getLogDesc() {
        return logDesc;
    }

    public Integer getLogType() {
        return logType;
    }

    public void setChangeAccount(Integer changeAccount) {
        this.changeAccount = changeAccount;
    }

    public void setChangeOver(Double changeOver) {
        this.changeOver = changeOver;
    }

    public void setChangeQuantity(Double changeQuantity) {
        this.changeQuantity = changeQuantity;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setLogDesc(String logDesc) {
        this.logDesc = logDesc;
    }

    public void setLogType(Integer logType) {
        this.logType = logType;
    }
}

/*
 * Describes one returned device: its imei, model, install and return times, the fees involved, a
 * remark with image links, the handling person and a status code. Gson fills the fields through
 * their @SerializedName keys. The fee and time getters swap null for 0.0 or 0, and getStatus swaps
 * null for -1, which getStatusName then maps to a label, so callers can format these values
 * without null checks.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReturnDeviceDetailBean {
    @Expose
    @SerializedName("deductionFee")
    private Double deductionFee;// 安装扣费
    @Expose
    @SerializedName("imei")
    private String imei;
    @Expose
    @SerializedName("installFee")
    private Double installFee;// 设备费用
    @Expose
    @SerializedName("installTime")
    private Long installTime;

    @Expose
    @SerializedName("maxDeductionFee")
    private Double maxDeductionFee;
    @Expose
    @SerializedName("modelName")
    private String modelName;
    @Expose
    @SerializedName("personnelName")
    private String personnelName;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("remarkImg")
    private List<String> remarkImg;
    @Expose
    @SerializedName("retreatDate")
    private Long retreatDate;// 退机时间
    @Expose
    @SerializedName("status")
    private Integer status;// 状态：0 待确认、1 已完成
    @Expose
    @SerializedName("userDeviceId")
    private Long userDeviceId;// 设备id

    /**
     * Returns 0.0 for a missing fee so arithmetic or formatting on the result cannot fail on null
     * unboxing; the other fee getters follow the same rule.
     */
    public Double getDeductionFee() {
        return deductionFee==null?0.0:deductionFee;
    }

    public String getImei() {
        return imei;
    }

    public Double getInstallFee() {
        return installFee==null?0.0:installFee;
    }

    public Long getInstallTime() {
        return installTime==null?0:installTime;
    }

    public Double getMaxDeductionFee() {
        return maxDeductionFee==null?0.0:maxDeductionFee;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getRemarkImg() {
        return remarkImg;
    }

    public Long getRetreatDate() {
        return retreatDate==null?0:retreatDate;
    }

    public Integer getStatus() {
        // -1 stands for a missing status; it matches neither listed state, so it falls through to
        // the empty label below.
        return status==null?-1:status;
    }
    /**
     * Maps the status to its label with chained conditionals: 0 gives "待确认", 1 gives "已完成", and
     * anything else, including -1 from a null status, gives "". For example status 1 returns "已完成"
     * and status 5 returns "".
     */
    public String getStatusName() {
        // Reading through getStatus instead of the field avoids unboxing a null Integer into int,
        // which would throw.
        int statu=getStatus();
        return statu==0?"待确认":statu==1?"已完成":"";
    }

    public Long getUserDeviceId() {
        return userDeviceId;
    }

    public void setDeductionFee(Double deductionFee) {
        this.deductionFee = deductionFee;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInstallFee(Double installFee) {
        this.installFee = installFee;
    }

    public void setInstallTime(Long installTime) {
        this.installTime = installTime;
    }

    public void setMaxDeductionFee(Double maxDeductionFee) {
        this.maxDeductionFee = maxDeductionFee;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkImg(List<String> remarkImg) {
        this.remarkImg = remarkImg;
    }

    public void setRetreatDate(Long retreatDate) {
        this.retreatDate = retreatDate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserDeviceId(Long userDeviceId) {
        this.userDeviceId = userDeviceId;
    }
}

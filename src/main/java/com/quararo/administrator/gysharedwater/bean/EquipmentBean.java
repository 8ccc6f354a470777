/*
 * Represents one of the user's devices as returned in JSON: brand, model and group identifiers and
 * names, install and expiry times, rent and device status codes, and two TDS readings. Only
 * getExpireDate supplies a default (0) for a missing value. Every other getter returns the raw
 * boxed field, which is null when its key was absent.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EquipmentBean {

    @SerializedName("brandsId")
    @Expose
    private Long brandsId;
    @SerializedName("brandsName")
    @Expose
    private String brandsName;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    /**
     * expireDate and installDate are Long values whose unit is set by the JSON source; the class
     * does no conversion.
     */
    @SerializedName("expireDate")
    @Expose
    private Long expireDate;
    @SerializedName("groupId")
    @Expose
    private Long groupId;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("installDate")
    @Expose
    private Long installDate;
    @SerializedName("modelId")
    @Expose
    private Long modelId;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    /**
     * rentStatus and status are separate codes, and this class maps neither of them to text.
     */
    @SerializedName("rentStatus")
    @Expose
    private Integer rentStatus;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * tdsBefore and tdsRear use the same JSON keys as the matching fields in DeviceStatusTdsBean,
     * and neither has a default here.
     */
    @SerializedName("tdsBefore")
    @Expose
    private Integer tdsBefore;
    @SerializedName("tdsRear")
    @Expose
    private Integer tdsRear;
    /**
     * Uses the same JSON key as DeviceBean's userDeviceId field.
     */
    @SerializedName("userDeviceId")
    @Expose
    private Long userDeviceId;

    public Long getBrandsId() {
        return brandsId;
    }

    public void setBrandsId(Long brandsId) {
        this.brandsId = brandsId;
    }

    public String getBrandsName() {
        return brandsName;
    }

    public void setBrandsName(String brandsName) {
        this.brandsName = brandsName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns 0 for a missing expiry, so code that compares or formats it gets a number rather
     * than a NullPointerException. installDate has no such default.
     */
    public Long getExpireDate() {
        if (expireDate == null) return 0L;
        return expireDate;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Long getInstallDate() {
        return installDate;
    }

    public void setInstallDate(Long installDate) {
        this.installDate = installDate;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Integer getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(Integer rentStatus) {
        this.rentStatus = rentStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTdsBefore() {
        return tdsBefore;
    }

    public void setTdsBefore(Integer tdsBefore) {
        this.tdsBefore = tdsBefore;
    }

    public Integer getTdsRear() {
        return tdsRear;
    }

    public void setTdsRear(Integer tdsRear) {
        this.tdsRear = tdsRear;
    }

    public Long getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(Long userDeviceId) {
        this.userDeviceId = userDeviceId;
    }
}

/*
 * Holds a device's status snapshot from JSON: device and online status codes with a remark, three
 * TDS readings and a list of DeviceProblem entries. deviceStatus and onlineStatus fall back to 0
 * when missing. The three TDS getters and the list getter pass null through unchanged.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceStatusTdsBean {

    @SerializedName("deviceStatus")
    @Expose
    private Integer deviceStatus;
    @SerializedName("deviceStatusRemark")
    @Expose
    private String deviceStatusRemark;
    @SerializedName("onlineStatus")
    @Expose
    private Integer onlineStatus;
    @SerializedName("tdsAfter")
    @Expose
    private Integer tdsAfter;
    @SerializedName("tdsBefore")
    @Expose
    private Integer tdsBefore;
    @SerializedName("tdsRear")
    @Expose
    private Integer tdsRear;
    /**
     * The JSON key is the mixed-case qAList, and the accessors keep that spelling as getqAList and
     * setqAList.
     */
    @SerializedName("qAList")
    @Expose
    private List<DeviceProblem> qAList;

    /**
     * Returning 0 for null means a missing status reads the same as a reported status of 0.
     */
    public Integer getDeviceStatus() {
        if (deviceStatus == null) return 0;
        return deviceStatus;
    }

    public void setDeviceStatus(Integer deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceStatusRemark() {
        return deviceStatusRemark;
    }

    public void setDeviceStatusRemark(String deviceStatusRemark) {
        this.deviceStatusRemark = deviceStatusRemark;
    }

    public Integer getOnlineStatus() {
        if (onlineStatus == null) return 0;
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /**
     * The TDS values are boxed Integers with no default, so check for null before unboxing or
     * comparing them.
     */
    public Integer getTdsAfter() {
        return tdsAfter;
    }

    public void setTdsAfter(Integer tdsAfter) {
        this.tdsAfter = tdsAfter;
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

    public List<DeviceProblem> getqAList() {
        return qAList;
    }

    public void setqAList(List<DeviceProblem> qAList) {
        this.qAList = qAList;
    }
}

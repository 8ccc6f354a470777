/*
 * Describes the device part of a reservation order detail as Gson maps it, including a nested list
 * of ReserveFilterDetailBean entries for its filters; the accessors store and return values
 * without checks or copies.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//预约订单的详情里的设备的详情
public class ReserveDeviceBean {
    /**
     * needNum and unitPrice are boxed and may be null; no price times quantity is computed in this
     * class.
     */
    @Expose
    @SerializedName("needNum")
    private Integer needNum;
    @Expose
    @SerializedName("deviceName")
    private String deviceName;
    /**
     * Gson builds this list from the filterList array; it stays null if the key is missing, and
     * getFilterList hands out the same list object, so changes made through it show up in this
     * bean.
     */
    @Expose
    @SerializedName("filterList")
    private List<ReserveFilterDetailBean> filterList;
    @Expose
    @SerializedName("unitPrice")
    private Double unitPrice;
    @Expose
    @SerializedName("modelName")
    private String modelName;
    @Expose
    @SerializedName("modelId")
    private Long modelId;

    public Integer getNeedNum() {
        return needNum;
    }

    public void setNeedNum(Integer needNum) {
        this.needNum = needNum;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public List<ReserveFilterDetailBean> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<ReserveFilterDetailBean> filterList) {
        this.filterList = filterList;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }
}

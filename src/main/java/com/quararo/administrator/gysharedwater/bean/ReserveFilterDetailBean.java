/*
 * Holds one filter entry of a reserved device, as found in the filterList of ReserveDeviceBean:
 * quantity, name, id and unit price, each passed through unchanged.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//预约订单个性化设备的滤芯资料
public class ReserveFilterDetailBean {
    /**
     * Quantity and price are boxed, so either may be null when the JSON leaves it out; nothing
     * here multiplies them into a total.
     */
    @Expose
    @SerializedName("needNum")
    private Integer needNum;
    @Expose
    @SerializedName("filterName")
    private String filterName;
    @Expose
    @SerializedName("filterId")
    private Long filterId;
    @Expose
    @SerializedName("unitPrice")
    private Double unitPrice;

    public Integer getNeedNum() {
        return needNum;
    }

    public void setNeedNum(Integer needNum) {
        this.needNum = needNum;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }
}

/*
 * Describes one filter entry read from JSON: its ID, name, price and two day counts. The two
 * day-count getters are the only ones that replace a missing value with 0, so they can be unboxed
 * directly. filterId and price may still be null.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceFilterBean {

    @SerializedName("availableDays")
    @Expose
    private Integer availableDays;
    @SerializedName("filterId")
    @Expose
    private Long filterId;
    @SerializedName("filterName")
    @Expose
    private String filterName;
    @SerializedName("overDays")
    @Expose
    private Integer overDays;
    @SerializedName("price")
    @Expose
    private Double price;

    /**
     * A missing availableDays reads as 0, so an absent key and an explicit 0 look the same to
     * callers; getOverDays below behaves the same way.
     */
    public Integer getAvailableDays() {
        if (availableDays == null) return 0;
        return availableDays;
    }

    public void setAvailableDays(Integer availableDays) {
        this.availableDays = availableDays;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public Integer getOverDays() {
        if (overDays == null) return 0;
        return overDays;
    }

    public void setOverDays(Integer overDays) {
        this.overDays = overDays;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}

/*
 * Holds one renewal option as Gson reads it: an option id and name plus an original and a selling
 * price, each exposed by a plain getter and setter.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//续租对象
public   class  RenewLeaseBean{
    /**
     * Prices are boxed Doubles, so a missing key gives null; the class does not require sellPrice
     * to relate to originalPrice in any way.
     */
    @Expose
    @SerializedName("originalPrice")
    private Double originalPrice;
    @Expose
    @SerializedName("sellPrice")
    private Double sellPrice;
    @Expose
    @SerializedName("optionsId")
    private Long optionsId;
    @Expose
    @SerializedName("optionsName")
    private String optionsName;


    public Long getOptionsId() {
        return optionsId;
    }

    public void setOptionsId(Long optionsId) {
        this.optionsId = optionsId;
    }

    public String getOptionsName() {
        return optionsName;
    }

    public void setOptionsName(String optionsName) {
        this.optionsName = optionsName;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(Double sellPrice) {
        this.sellPrice = sellPrice;
    }


}

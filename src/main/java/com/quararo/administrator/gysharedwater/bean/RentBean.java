/*
 * Holds one rental option read by Gson, with the same option and price keys as RenewLeaseBean plus
 * depositPrice; all accessors pass values through.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RentBean {
    /**
     * The three prices are primitive doubles here, so an absent key reads as 0.0 instead of the
     * null that the boxed prices of RenewLeaseBean would give.
     */
    @Expose
    @SerializedName("sellPrice")
    private double sellPrice;
    @Expose
    @SerializedName("originalPrice")
    private double originalPrice;
    @Expose
    @SerializedName("optionsName")
    private String optionsName;
    /**
     * Only optionsId is boxed and can come back null.
     */
    @Expose
    @SerializedName("optionsId")
    private Long optionsId;
    @Expose
    @SerializedName("depositPrice")
    private double depositPrice;

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getOptionsName() {
        return optionsName;
    }

    public void setOptionsName(String optionsName) {
        this.optionsName = optionsName;
    }

    public Long getOptionsId() {
        return optionsId;
    }

    public void setOptionsId(Long optionsId) {
        this.optionsId = optionsId;
    }

    public double getDepositPrice() {
        return depositPrice;
    }

    public void setDepositPrice(double depositPrice) {
        this.depositPrice = depositPrice;
    }
}

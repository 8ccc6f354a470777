/*
 * Carries one device record deserialized by Gson: brand and model identifiers and names, two model
 * image strings, a deposit, a rent and the user-device ID. It has no logic beyond getters and
 * setters. Every getter returns the stored value unchanged, so each returns null when its JSON key
 * was absent.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceBean {

    @SerializedName("brandsId")
    @Expose
    private Long brandsId;
    @SerializedName("brandsModelName")
    @Expose
    private String brandsModelName;
    @SerializedName("brandsName")
    @Expose
    private String brandsName;
    /**
     * The deposit is a Double while rent below is kept as a String, so the two cannot be combined
     * arithmetically until rent is parsed.
     */
    @SerializedName("deposit")
    @Expose
    private Double deposit;
    @SerializedName("modelId")
    @Expose
    private Long modelId;
    /**
     * modelImg and modelImg2 are bound to two separate JSON keys and are stored as given, with no
     * fallback from one to the other.
     */
    @SerializedName("modelImg")
    @Expose
    private String modelImg;
    @SerializedName("modelImg2")
    @Expose
    private String modelImg2;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    @SerializedName("rent")
    @Expose
    private String rent;
    /**
     * userDeviceId is a boxed Long with no default, so unboxing it when the key was missing throws
     * NullPointerException.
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

    public String getBrandsModelName() {
        return brandsModelName;
    }

    public void setBrandsModelName(String brandsModelName) {
        this.brandsModelName = brandsModelName;
    }

    public String getBrandsName() {
        return brandsName;
    }

    public void setBrandsName(String brandsName) {
        this.brandsName = brandsName;
    }

    public Double getDeposit() {
        return deposit;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public String getModelImg() {
        return modelImg;
    }

    public void setModelImg(String modelImg) {
        this.modelImg = modelImg;
    }

    public String getModelImg2() {
        return modelImg2;
    }

    public void setModelImg2(String modelImg2) {
        this.modelImg2 = modelImg2;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public Long getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(Long userDeviceId) {
        this.userDeviceId = userDeviceId;
    }
}

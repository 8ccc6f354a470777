/*
 * Serializable holder of an adcode and a city name mapped from JSON; being Serializable lets it
 * travel in a Bundle or Intent extra. Both getters return the stored value, possibly null.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AreaBean implements Serializable{
    @Expose
    @SerializedName("adcode")
    private Long adcode;
    @Expose
    @SerializedName("cityName")
    private String cityName;

    public Long getAdcode() {
        return adcode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setAdcode(Long adcode) {
        this.adcode = adcode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}

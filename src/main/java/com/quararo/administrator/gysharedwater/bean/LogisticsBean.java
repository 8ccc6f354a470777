package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tracking event of a shipment (OrderLogisticsBean.trackList): time in milliseconds and text.
 */
public class LogisticsBean {

    @SerializedName("time")
    @Expose
    private Long time;
    @SerializedName("text")
    @Expose
    private String text;

    public Long getTime() {
        return time;
    }

    public String getText() {
        return text;
    }
}

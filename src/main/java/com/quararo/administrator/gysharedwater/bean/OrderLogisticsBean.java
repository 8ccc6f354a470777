/*
 * Holds an order's shipping information from JSON: the transport name, the transport number and a
 * list of LogisticsBean track entries.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderLogisticsBean {

    @SerializedName("trackList")
    @Expose
    private List<LogisticsBean> trackList;
    @SerializedName("transportName")
    @Expose
    private String transportName;
    @SerializedName("transportNo")
    @Expose
    private String transportNo;

    /**
     * Returns the list as deserialized. It is null when trackList was missing, so callers must
     * check before iterating it.
     */
    public List<LogisticsBean> getTrackList() {
        return trackList;
    }

    public void setTrackList(List<LogisticsBean> trackList) {
        this.trackList = trackList;
    }

    public String getTransportName() {
        return transportName;
    }

    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }
}

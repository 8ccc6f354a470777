/*
 * Gson fills a series' id and name by their JSON keys; neither has a setter.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A mall product series (category) from RespMallSeries.list.
 */
public class MallSeriesBean {

    /**
     * Boxed Long: null, not 0, when typeId is missing.
     */
    @SerializedName("typeId")
    @Expose
    private Long typeId;
    @SerializedName("typeName")
    @Expose
    private String typeName;

    public Long getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}

/*
 * Gson fills an announcement's title, text and time by their JSON keys; none has a setter, so only
 * parsing sets them.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A system announcement (RespSystemNews.dataList); time is in milliseconds.
 */
public class SystemNewsBean {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("info")
    @Expose
    private String info;
    /**
     * Boxed Long, so a missing time reads as null, and unboxing it then throws a
     * NullPointerException.
     */
    @SerializedName("time")
    @Expose
    private Long time;

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public Long getTime() {
        return time;
    }
}

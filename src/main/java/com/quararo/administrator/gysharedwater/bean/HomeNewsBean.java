/*
 * Gson fills the single headline title by its JSON key; with no setter, only parsing sets it.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A home-page headline (RespHomeAdvert.newsList).
 */
public class HomeNewsBean {

    @SerializedName("newsTitle")
    @Expose
    private String newsTitle;

    public String getNewsTitle() {
        return newsTitle;
    }
}

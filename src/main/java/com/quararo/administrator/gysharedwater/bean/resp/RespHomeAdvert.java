/*
 * Home page reply with three parts read from JSON: carousel slides, a news list and a bulletin
 * text.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.HomeAdvertBean;
import com.quararo.administrator.gysharedwater.bean.HomeNewsBean;

import java.util.List;

/**
 * 首页轮播图片广告
 */
public class RespHomeAdvert extends BaseResp {
    //轮播图列表
    @Expose
    @SerializedName("slideList")
    private List<HomeAdvertBean> slideList;
    //新闻列表
    @SerializedName("newsList")
    @Expose
    private List<HomeNewsBean> newsList;
    //公告
    @SerializedName("bulletin")
    @Expose
    private String bulletin;
    
    /**
     * Bulletin text as sent, or null when absent.
     */
    public String getBulletin() {
        return bulletin;
    }
    
    /**
     * Both lists are returned without copying and are null, not empty, when the reply omits them,
     * so check before iterating or reading the size.
     */
    public List<HomeNewsBean> getNewsList() {
        return newsList;
    }
    
    public List<HomeAdvertBean> getSlideList() {
        return slideList;
    }
    
    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }
    
    public void setNewsList(List<HomeNewsBean> newsList) {
        this.newsList = newsList;
    }
    
    public void setSlideList(List<HomeAdvertBean> slideList) {
        this.slideList = slideList;
    }
}

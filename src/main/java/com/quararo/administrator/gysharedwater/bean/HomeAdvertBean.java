/*
 * Describes one advert entry read from JSON: an image URL string, link content and a numeric link
 * type.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeAdvertBean {

    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;
    @SerializedName("linkContent")
    @Expose
    private String linkContent;
    @SerializedName("linkType")
    @Expose
    private Integer linkType;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    /**
     * A missing linkType reads as 0, so callers switching on it never unbox null. linkContent is
     * returned as stored and may be null.
     */
    public Integer getLinkType() {
        if (linkType == null) return 0;
        return linkType;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }
}

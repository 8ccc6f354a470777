/*
 * Gson reads the share picture URL, title and text from the top level of the reply, next to the
 * code and msg from BaseResp.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 分享内容返回: the picture URL, title and text of a WeChat share.
 */
public class RespShareInfo extends BaseResp {

    /**
     * A URL string, not image data; null when the key is missing.
     */
    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("content")
    private String content;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

/*
 * Holds the reply to a file upload: a base address in fileHttp and a path in src, which getFileSrc
 * joins into one string.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespUpLoadFile extends BaseResp {

    @Expose
    @SerializedName("fileHttp")
    private String fileHttp;

    @Expose
    @SerializedName("src")
    private String src;

    public String getFileHttp() {
        return fileHttp;
    }

    /**
     * Plain concatenation with no separator added, so "base/" and "a.png" give "base/a.png"; a
     * null part appears as the text "null".
     */
    public String getFileSrc() {
        return fileHttp + src;
    }

    public String getSrc() {
        return src;
    }

    public void setFileHttp(String fileHttp) {
        this.fileHttp = fileHttp;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}

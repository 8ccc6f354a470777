/*
 * Holds one message notice read from JSON: ID, title, body text, type, status, and creation and
 * read times.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsNoticeBean {

    @SerializedName("createTime")
    @Expose
    private Long time;
    @SerializedName("messageId")
    @Expose
    private Long messageId;
    @SerializedName("msg")
    @Expose
    private String info;
    @SerializedName("msgType")
    @Expose
    private Integer msgType;
    @SerializedName("readTime")
    @Expose
    private Long readTime;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("title")
    @Expose
    private String title;

    public Long getTime() {
        return time;
    }

    /**
     * The parameter is named createTime, but it sets the field time that getTime returns.
     */
    public void setTime(Long createTime) {
        this.time = createTime;
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    /**
     * readTime and status are returned as stored, and both are null when their keys are missing.
     */
    public Long getReadTime() {
        return readTime;
    }

    public void setReadTime(Long readTime) {
        this.readTime = readTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

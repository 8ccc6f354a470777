/*
 * Holds the user's unread message count from msgUnreadNum; the getter returns 0 when the key is
 * absent, so callers can unbox it directly.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户消息未读数量返回
 */
public class RespUserUnRead extends BaseResp {

    @Expose
    @SerializedName("msgUnreadNum")
    private Integer msgUnreadNum;

    public Integer getMsgUnreadNum() {
        return msgUnreadNum == null ? 0 : msgUnreadNum;
    }

    public void setMsgUnreadNum(Integer msgUnreadNum) {
        this.msgUnreadNum = msgUnreadNum;
    }
}

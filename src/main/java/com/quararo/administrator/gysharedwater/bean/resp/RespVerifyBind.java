/*
 * Holds the reply to a binding check: avatar, nickname, unique id, bind type and a token, read by
 * Gson from matching keys. Apart from getBindType, which turns null into 0, every getter returns
 * its field as stored, null included.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 验证绑定返回
 */
public class RespVerifyBind extends BaseResp {

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("bindType")
    private Integer bindType;

    @Expose
    @SerializedName("nickName")
    private String nickName;

    /**
     * Kept as a plain string with no handling here; getToken returns null when the reply carries
     * no token.
     */
    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("uniqueId")
    private String uniqueId;

    public String getAvatar() {
        return avatar;
    }

    public Integer getBindType() {
        return bindType == null ? 0 : bindType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindType(Integer bindType) {
        this.bindType = bindType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}

/*
 * Holds a third-party account's profile: avatar, nickname, unique id and bind type, filled by Gson
 * from matching keys. Only getBindType replaces null, with 0; the string getters return null when
 * their keys are absent.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 第三方用户信息返回
 */
public class RespThirdUser extends BaseResp {

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("bindType")
    private Integer bindType;

    @Expose
    @SerializedName("nickName")
    private String nickName;

    @Expose
    @SerializedName("uniqueId")
    private String uniqueId;

    public String getAvatar() {
        return avatar;
    }

    /**
     * A reply without bindType reads as 0, the same as an explicit "bindType": 0.
     */
    public Integer getBindType() {
        return bindType == null ? 0 : bindType;
    }

    public String getNickName() {
        return nickName;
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

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}

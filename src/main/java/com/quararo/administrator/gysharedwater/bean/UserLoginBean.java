/*
 * Holds the login reply read from JSON: token, nickname, avatar, agent flag and role type. Only
 * getRoleType substitutes 0 for a missing value; the other getters return whatever Gson set,
 * including null.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLoginBean {
    //身份信息
    @SerializedName("agentFlag")
    @Expose
    private Integer agentFlag;
    //用户头像
    @SerializedName("avatar")
    @Expose
    private String avatar;
    //用户昵称
    @SerializedName("nickName")
    @Expose
    private String nickName;
    //用户角色信息
    @SerializedName("roleType")
    @Expose
    private Integer roleType;
    //用户token
    @SerializedName("token")
    @Expose
    private String token;
    
    /**
     * Returns null when the reply had no agentFlag, unlike getRoleType, so unboxing it directly
     * throws NullPointerException.
     */
    public Integer getAgentFlag() {
        return agentFlag;
    }
    
    public String getAvatar() {
        return avatar;
    }
    
    public String getNickName() {
        return nickName;
    }
    
    public Integer getRoleType() {
        return roleType == null ? 0 : roleType;
    }
    
    /**
     * Null when the reply carried no token field.
     */
    public String getToken() {
        return token;
    }
    
    public void setAgentFlag(Integer agentFlag) {
        this.agentFlag = agentFlag;
    }
    
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    
    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }
    
    public void setToken(String token) {
        this.token = token;
    }
    
}

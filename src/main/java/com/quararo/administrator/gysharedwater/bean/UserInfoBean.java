/*
 * Carries a user's profile as read from JSON: agent flag, avatar, nickname, phone, source user id,
 * and Alipay and WeChat binding states. Gson sets each field through its serialized name. Only the
 * two binding getters replace null with 0; the rest return what Gson set, null included.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoBean {
    //身份信息
    @SerializedName("agentFlag")
    @Expose
    private Integer agentFlag;
    //支付宝绑定状态
    @SerializedName("alipayBind")
    @Expose
    private Integer alipayBind;
    //用户头像
    @SerializedName("avatar")
    @Expose
    private String avatar;
    //用户昵称
    @SerializedName("nickName")
    @Expose
    private String nickName;
    //用户手机号
    @SerializedName("phone")
    @Expose
    private String phone;
    //ID
    @SerializedName("sourceUserId")
    @Expose
    private Long sourceUserId;
    //微信绑定状态
    @SerializedName("weixinBind")
    @Expose
    private Integer weixinBind;
    
    /**
     * Unlike the binding states, a missing agentFlag comes back as null, and unboxing it, for
     * example in a comparison with an int, throws NullPointerException.
     */
    public Integer getAgentFlag() {
        return agentFlag;
    }
    
    /**
     * A missing binding state reads as 0, so callers cannot tell it apart from a 0 sent in the
     * reply.
     */
    public Integer getAlipayBind() {
        return null==alipayBind?0:alipayBind;
    }
    
    public String getAvatar() {
        return avatar;
    }
    
    public String getNickName() {
        return nickName;
    }
    
    public String getPhone() {
        return phone;
    }
    
    public Long getSourceUserId() {
        return sourceUserId;
    }
    
    public Integer getWeixinBind() {
        return null==weixinBind?0:weixinBind;
    }
    
    public void setAgentFlag(Integer agentFlag) {
        this.agentFlag = agentFlag;
    }
    
    public void setAlipayBind(Integer alipayBind) {
        this.alipayBind = alipayBind;
    }
    
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    public void setSourceUserId(Long sourceUserId) {
        this.sourceUserId = sourceUserId;
    }
    
    public void setWeixinBind(Integer weixinBind) {
        this.weixinBind = weixinBind;
    }
}

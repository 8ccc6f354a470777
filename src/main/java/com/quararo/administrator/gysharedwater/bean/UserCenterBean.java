/*
 * Gathers a user's profile data (avatar, nickname, phone, register time, id), role, agent and
 * status codes, an unread message count, a delivery progress value and a URL string, plus two
 * nested objects for account figures and mall orders. Gson builds the nested AccountInfoBean and
 * MallOrderBean from their own JSON objects, and either stays null when its key is missing. Only
 * getRoleType, getUserId and getWaitShipProcess replace null with 0; the other getters return what
 * was decoded.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCenterBean {
    @Expose @SerializedName("account")
    private AccountInfoBean account;// 用户积分、余额
    @Expose @SerializedName("agentFlag")
    private Integer agentFlag;// 代理标识
    @Expose @SerializedName("avatar")
    private String avatar;// 头像
    @Expose @SerializedName("commonProblemUrl")
    private String commonProblemUrl;
    @Expose @SerializedName("mallOrder")
    private MallOrderBean mallOrder;// 订单信息
    @Expose @SerializedName("nickName")
    private String nickName;// 用户昵称
    @Expose @SerializedName("phone")
    private String phone;// 电话
    @Expose @SerializedName("registerTime")
    private Long registerTime;// 注册时间
    @Expose @SerializedName("roleType")
    private Integer roleType;// 角色类型
    @Expose @SerializedName("status")
    private Integer status;// 状态
    @Expose @SerializedName("unreadMsgNum")
    private Integer unreadMsgNum;// 未读消息数量
    @Expose @SerializedName("userId")
    private Long userId;
    @Expose @SerializedName("waitShipProcess")
    private Integer waitShipProcess;// 待收货进度

    public AccountInfoBean getAccount() {
        return account;
    }

    public Integer getAgentFlag() {
        return agentFlag;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCommonProblemUrl() {
        return commonProblemUrl;
    }

    public MallOrderBean getMallOrder() {
        return mallOrder;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public Long getRegisterTime() {
        return registerTime;
    }

    /**
     * A missing role decodes to null and is reported as 0, so code comparing roles cannot tell an
     * absent role from role 0.
     */
    public Integer getRoleType() {
        return roleType==null?0:roleType;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * No default here: assigning this result to an int unboxes it and throws when the count was
     * missing.
     */
    public Integer getUnreadMsgNum() {
        return unreadMsgNum;
    }

    /**
     * Returns 0L when the id is absent, so a missing id and an id of 0 look the same to callers.
     */
    public Long getUserId() {
        return userId==null?0:userId;
    }

    /**
     * Same null-to-0 default as the role and id, applied to the delivery progress value.
     */
    public Integer getWaitShipProcess() {
        return waitShipProcess==null?0:waitShipProcess;
    }

    public void setAccount(AccountInfoBean account) {
        this.account = account;
    }

    public void setAgentFlag(Integer agentFlag) {
        this.agentFlag = agentFlag;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommonProblemUrl(String commonProblemUrl) {
        this.commonProblemUrl = commonProblemUrl;
    }

    public void setMallOrder(MallOrderBean mallOrder) {
        this.mallOrder = mallOrder;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegisterTime(Long registerTime) {
        this.registerTime = registerTime;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUnreadMsgNum(Integer unreadMsgNum) {
        this.unreadMsgNum = unreadMsgNum;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWaitShipProcess(Integer waitShipProcess) {
        this.waitShipProcess = waitShipProcess;
    }
}

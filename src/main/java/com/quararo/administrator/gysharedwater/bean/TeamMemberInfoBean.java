/*
 * Holds one team member's profile as decoded by Gson: user id, nickname, avatar and join time,
 * plus a name and a team name.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamMemberInfoBean {
    /**
     * The join time arrives under the key createTime; its getter returns 0 when absent.
     */
    @Expose
    @SerializedName("createTime")
    private Long joinTime;// 创建时间
    private String name;
    @Expose
    @SerializedName("nickName")
    private String nickName;// 昵称
    private String teamName;
    @Expose
    @SerializedName("userId")
    private Long userId;// 用户id
    @Expose
    @SerializedName("avatar")
    private String userImg;// 头像

    public Long getJoinTime() {
        return joinTime==null?0:joinTime;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setJoinTime(Long joinTime) {
        this.joinTime = joinTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}

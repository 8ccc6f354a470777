/*
 * One user's review of a product, mapped from JSON by the @SerializedName names, with a score,
 * text and a list of image strings. getCreateTime is the only getter that substitutes a default,
 * turning a missing time into 0; the others, including the image list, can return null.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommodityEvaluateBean {
    @Expose
    @SerializedName("evaluateId")
    private Long evaluateId;//评价ID
    @Expose
    @SerializedName("avatar")
    private String avatar;//头像
    @Expose
    @SerializedName("nickName")
    private String nickName;//用户昵称
    @Expose
    @SerializedName("evaluateScore")
    private Integer evaluateScore;//评价分数
    @Expose
    @SerializedName("evaluateContent")
    private String evaluateContent;//评价内容
    @Expose
    @SerializedName("evaluateImg")
    private List<String> evaluateImg;//证明图片
    @Expose
    @SerializedName("createTime")
    private Long createTime;//评价时间

    public String getAvatar() {
        return avatar;
    }

    /**
     * A missing time reads as 0 rather than null, e.g. a review without createTime gives 0L, so
     * code that unboxes the result does not throw.
     */
    public Long getCreateTime() {
        return createTime == null ? 0 : createTime;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public Long getEvaluateId() {
        return evaluateId;
    }

    /**
     * Returns the stored list reference, which is null when the JSON has no evaluateImg field.
     */
    public List<String> getEvaluateImg() {
        return evaluateImg;
    }

    public Integer getEvaluateScore() {
        return evaluateScore;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public void setEvaluateId(Long evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setEvaluateImg(List<String> evaluateImg) {
        this.evaluateImg = evaluateImg;
    }

    public void setEvaluateScore(Integer evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}

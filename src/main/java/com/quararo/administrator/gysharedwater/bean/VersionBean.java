/*
 * Describes an app version record read from JSON: download address, description, name, id, number,
 * platform and an enforcement value. getEnforcement, getPlatform and getVersionNum map null to 0.
 * getVersionId does not, and can return null.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionBean {
    @SerializedName("downUrl")
    @Expose
    private String downUrl;
    @SerializedName("enforcement")
    @Expose
    private Integer enforcement;
    @SerializedName("platform")
    @Expose
    private Integer platform;
    @SerializedName("versionDesc")
    @Expose
    private String versionDesc;
    @SerializedName("versionId")
    @Expose
    private Integer versionId;
    @SerializedName("versionName")
    @Expose
    private String versionName;
    @SerializedName("versionNum")
    @Expose
    private Integer versionNum;
    
    public String getDownUrl() {
        return downUrl;
    }
    
    /**
     * A missing enforcement value reads as 0 and cannot be told apart from a 0 sent in the reply.
     */
    public Integer getEnforcement() {
        return enforcement == null?0:enforcement;
    }
    
    public Integer getPlatform() {
        return platform==null?0:platform;
    }
    
    public String getVersionDesc() {
        return versionDesc;
    }
    
    public Integer getVersionId() {
        return versionId;
    }
    
    public String getVersionName() {
        return versionName;
    }
    
    /**
     * A reply without versionNum yields 0 here, and any numeric comparison treats it as version 0.
     */
    public Integer getVersionNum() {
        return versionNum==null?0:versionNum;
    }
    
    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
    
    public void setEnforcement(Integer enforcement) {
        this.enforcement = enforcement;
    }
    
    public void setPlatform(Integer platform) {
        this.platform = platform;
    }
    
    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }
    
    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }
    
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
    
    public void setVersionNum(Integer versionNum) {
        this.versionNum = versionNum;
    }
}

/*
 * Customer service reply holding a description, a service phone number, and page addresses for
 * installation, relocation and filter replacement. Every getter returns the stored string
 * unchanged, with null for any field the reply lacks, so check each address before loading it.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 客服信息
 */

public class RespCustomerService extends BaseResp {
    //描述
    @SerializedName("desc")
    @Expose
    private String desc;
    
    //安装h5页信息
    @SerializedName("installUrl")
    @Expose
    private String installUrl;
    //客服电话
    @SerializedName("phone")
    @Expose
    private String phone;
    
    //搬迁h5页信息
    @SerializedName("relocationUrl")
    @Expose
    private String relocationUrl;
    //滤芯更换h5页路径
    @SerializedName("replaceFilterUrl")
    @Expose
    private String replaceFilterUrl;
    
    public String getDesc() {
        return desc;
    }
    
    /**
     * Used as a page address. No validation or default is applied, so an absent or empty value
     * passes straight through.
     */
    public String getInstallUrl() {
        return installUrl;
    }
    
    public String getPhone() {
        return phone;
    }
    
    public String getRelocationUrl() {
        return relocationUrl;
    }
    
    public String getReplaceFilterUrl() {
        return replaceFilterUrl;
    }
    
    public void setDesc(String desc) {
        this.desc = desc;
    }
    
    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }
    
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    public void setRelocationUrl(String relocationUrl) {
        this.relocationUrl = relocationUrl;
    }
    
    public void setReplaceFilterUrl(String replaceFilterUrl) {
        this.replaceFilterUrl = replaceFilterUrl;
    }
}

/*
 * Gson reads the county's service company straight from the top level of the reply, beside the
 * code and msg inherited from BaseResp, with no nested data object.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 设备服务商返回: the service company of a county, flat next to code and msg.
 */
public class RespDeviceProvider extends BaseResp {

    @Expose
    @SerializedName("companyName")
    private String companyName;

    @Expose
    @SerializedName("companyAddress")
    private String companyAddress;

    /**
     * The company's contact number; null when the key is missing.
     */
    @Expose
    @SerializedName("phone")
    private String phone;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getPhone() {
        return phone;
    }
}

/*
 * Wraps the user's device detail parsed from the data key into a UserDeviceDetailBean; it extends
 * no BaseResp, so this one field is all it holds.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.UserDeviceDetailBean;

/**
 * 用户设备详情返回
 */
public class RespUserDeviceDetail {

    @Expose
    @SerializedName("data")
    private UserDeviceDetailBean data;

    public UserDeviceDetailBean getData() {
        return data;
    }

    public void setData(UserDeviceDetailBean data) {
        this.data = data;
    }
}

/*
 * Wraps the returned-device detail that Gson parses from the data key into a
 * ReturnDeviceDetailBean; getData gives null when the reply lacks that key.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.ReturnDeviceDetailBean;

/**
 * 归还设备详情返回
 */
public class RespRetrunDeviceDetail extends BaseResp {

    @Expose
    @SerializedName("data")
    private ReturnDeviceDetailBean data;

    public ReturnDeviceDetailBean getData() {
        return data;
    }

    public void setData(ReturnDeviceDetailBean data) {
        this.data = data;
    }
}

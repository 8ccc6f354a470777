package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.DeviceBean;

import java.util.List;

/**
 * 可预约的设备/机型列表返回. List of DeviceBean under "list". It is null, not empty, when the key is missing.
 */
public class RespDevice extends BaseResp {

    @Expose
    @SerializedName("list")
    private List<DeviceBean> list;

    public List<DeviceBean> getList() {
        return list;
    }
}

/*
 * Reply listing DeviceFilterBean items under the JSON key list. getList returns the stored list
 * itself, which is null rather than empty when the key is missing.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.DeviceFilterBean;

import java.util.List;

public class RespDeviceFilter extends BaseResp {
    @SerializedName("list")
    @Expose
    private List<DeviceFilterBean> list;
    
    public List<DeviceFilterBean> getList() {
        return list;
    }
    
    public void setList(List<DeviceFilterBean> list) {
        this.list = list;
    }
}

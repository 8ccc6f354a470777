/*
 * Reply listing DeviceScenesBean items under the JSON key list. getList returns the stored list
 * itself, which is null rather than empty when the key is missing.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.DeviceScenesBean;

import java.util.List;

public class RespDeviceScenes extends BaseResp {
    @SerializedName("list")
    @Expose
    private List<DeviceScenesBean> list;
    
    public List<DeviceScenesBean> getList() {
        return list;
    }
    
    public void setList(List<DeviceScenesBean> list) {
        this.list = list;
    }
}

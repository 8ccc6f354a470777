package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.AreaBean;

import java.util.List;

/**
 * 下级地区列表返回; an empty list ends the area selection. List of AreaBean under "list". It is null, not empty, when the key is missing.
 */
public class RespArea extends BaseResp {

    @Expose
    @SerializedName("list")
    private List<AreaBean> list;

    public List<AreaBean> getList() {
        return list;
    }
}

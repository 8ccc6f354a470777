/*
 * Wraps the rental list Gson reads from the list key; getList returns that parsed list itself, or
 * null when the key is absent.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.RentBean;

import java.util.List;

/**
 * 租用列表返回
 */
public class RespRent extends BaseResp {

    @Expose
    @SerializedName("list")
    private List<RentBean> list;

    public List<RentBean> getList() {
        return list;
    }

    public void setList(List<RentBean> list) {
        this.list = list;
    }
}

/*
 * Wraps the renewal list Gson reads from the list key; it extends no BaseResp, so this list is all
 * the object holds.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.RenewLeaseBean;

import java.util.List;

/**
 * 续租列表返回
 */
public class RespRenewLease {

    @Expose
    @SerializedName("list")
    private List<RenewLeaseBean> list;

    public List<RenewLeaseBean> getList() {
        return list;
    }

    public void setList(List<RenewLeaseBean> list) {
        this.list = list;
    }
}

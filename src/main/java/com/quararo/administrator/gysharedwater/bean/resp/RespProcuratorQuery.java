/*
 * Wraps a single ProcuratorQueryBean that Gson reads from the data key; getData returns null when
 * that key is missing.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.ProcuratorQueryBean;

/**
 * 委托扣款查询结果返回
 */
public class RespProcuratorQuery extends BaseResp {

    @Expose
    @SerializedName("data")
    private ProcuratorQueryBean data;

    public ProcuratorQueryBean getData() {
        return data;
    }

    public void setData(ProcuratorQueryBean data) {
        this.data = data;
    }
}

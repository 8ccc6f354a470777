/*
 * Wraps the reservation order detail that Gson parses from the data key into a
 * ReserveOrderDetailBean; getData returns null when the key is missing.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderDetailBean;

/**
 * 预约订单详情返回
 */
public class RespReserveOrderDetail extends BaseResp {

    @Expose
    @SerializedName("data")
    private ReserveOrderDetailBean data;

    public ReserveOrderDetailBean getData() {
        return data;
    }

    public void setData(ReserveOrderDetailBean data) {
        this.data = data;
    }
}

/*
 * Wraps the reservation request info that Gson parses from the data key into a
 * ReserveOrderSimpleBean; the getter returns it unchanged, or null if absent.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderSimpleBean;

/**
 * 预约申请信息返回
 */
public class RespReserveOrderSimple extends BaseResp {

    @Expose
    @SerializedName("data")
    private ReserveOrderSimpleBean data;

    public ReserveOrderSimpleBean getData() {
        return data;
    }

    public void setData(ReserveOrderSimpleBean data) {
        this.data = data;
    }
}

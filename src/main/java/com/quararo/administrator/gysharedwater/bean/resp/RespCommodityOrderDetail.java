/*
 * Order detail reply that holds one CommodityOrderDetailBean under the JSON key data. getData
 * returns it unchanged, or null when the key is absent.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.CommodityOrderDetailBean;

//商品订单详情
public class RespCommodityOrderDetail extends BaseResp {
    @SerializedName("data")
    @Expose
    private CommodityOrderDetailBean data;
    
    public CommodityOrderDetailBean getData() {
        return data;
    }
    
    public void setData(CommodityOrderDetailBean data) {
        this.data = data;
    }
}

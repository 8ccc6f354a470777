/*
 * Order submission reply giving the new order's numeric id and its order number string.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespCommoditySubmit extends BaseResp {
    //订单id
    @SerializedName("orderId")
    @Expose
    private Long orderId;
    //订单编号
    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    
    /**
     * Returns a boxed Long that is null when orderId is missing, and unboxing it then throws
     * NullPointerException.
     */
    public Long getOrderId() {
        return orderId;
    }
    
    public String getOrderNum() {
        return orderNum;
    }
    
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
    
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}

/*
 * Holds the reply to placing a reservation order: the new order's id and number plus a pay value,
 * read from orderId, orderNum and pay.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 预约下单返回
 */
public class RespReserveOrder extends BaseResp {

    @Expose
    @SerializedName("orderId")
    private Long orderId;

    @Expose
    @SerializedName("orderNum")
    private String orderNum;

    @Expose
    @SerializedName("pay")
    private Integer pay;

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * A null pay becomes 0, so a reply without the key reads the same as "pay": 0.
     */
    public Integer getPay() {
        return pay == null ? 0 : pay;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPay(Integer pay) {
        this.pay = pay;
    }
}

/*
 * Carries an order summary from JSON: ID, order number, status code and three amounts. It uses the
 * same keys as the matching fields of CommodityOrderDetailBean but has no consignee, times or
 * product list. None of its getters supplies a default.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogisticsOrderBean {

    @SerializedName("orderId")
    @Expose
    private Long orderId;
    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    /**
     * status is returned raw, unlike OrderCommodityBean.getStatus, which maps null to -1, so a
     * missing status here stays null.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * All three amounts are boxed Doubles, so unboxing one whose key was missing throws
     * NullPointerException.
     */
    @SerializedName("totalIntegral")
    @Expose
    private Double totalIntegral;
    @SerializedName("totalMoney")
    @Expose
    private Double totalMoney;
    @SerializedName("transportCost")
    @Expose
    private Double transportCost;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Double getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(Double totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public Double getTransportCost() {
        return transportCost;
    }

    public void setTransportCost(Double transportCost) {
        this.transportCost = transportCost;
    }
}

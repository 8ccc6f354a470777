/*
 * Holds one commodity order from an order list as read from JSON: IDs, payment method, products,
 * status, amounts and a product total. getStatus maps a missing status to -1. getStatusText turns
 * the status into a display label, so a missing status is shown with the label for -1.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderCommodityBean {

    @SerializedName("createTime")
    @Expose
    private Long createTime;
    @SerializedName("orderId")
    @Expose
    private Long orderId;
    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    @SerializedName("payMethod")
    @Expose
    private Integer payMethod;
    @SerializedName("productList")
    @Expose
    private List<OrderProductBean> productList;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("totalIntegral")
    @Expose
    private Double totalIntegral;
    @SerializedName("totalMoney")
    @Expose
    private Double totalMoney;
    /**
     * The key is spelled totalProducNum and its value is kept as a String, so it must be parsed
     * before any arithmetic.
     */
    @SerializedName("totalProducNum")
    @Expose
    private String totalProducNum;
    @SerializedName("transportCost")
    @Expose
    private Double transportCost;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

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

    public Integer getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * productList is null when its key is missing, because no empty-list default is supplied.
     */
    public List<OrderProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderProductBean> productList) {
        this.productList = productList;
    }

    /**
     * Using -1 for null lets getStatusText switch on a plain int without unboxing null.
     */
    public Integer getStatus() {
        if (status == null) return -1;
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

    public String getTotalProducNum() {
        return totalProducNum;
    }

    public void setTotalProducNum(String totalProducNum) {
        this.totalProducNum = totalProducNum;
    }

    public Double getTransportCost() {
        return transportCost;
    }

    public void setTransportCost(Double transportCost) {
        this.transportCost = transportCost;
    }


    public String getStatusText() {
        String text = "";
        // This local int shadows the status field. It holds getStatus(), so it is never null and
        // is -1 when the key was missing.
        int status = getStatus();
        // Codes 0 to 4 run from awaiting payment to completed, 5 is a refund request, and 50 and
        // 51 mark an application as succeeded or failed. For example, status 51 yields "申请失败",
        // while an unlisted code such as 6 yields an empty string.
        switch (status) {
            case -1:
                text = "删除";
                break;
            case 0:
                text = "待付款";
                break;
            case 1:
                text = "待发货";
                break;
            case 2:
                text = "待收货";
                break;
            case 3:
                text = "待评价";
                break;
            case 4:
                text = "已完成";
                break;
            case 5:
                text = "申请退款";
                break;
            case 50:
                text = "申请成功";
                break;
            case 51:
                text = "申请失败";
                break;
        }
        return text;
    }

}

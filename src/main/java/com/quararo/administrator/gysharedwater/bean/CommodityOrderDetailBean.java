/*
 * Holds one commodity order's detail as read from JSON by Gson, with each field bound to its JSON
 * key through @SerializedName. Besides plain accessors, it derives three display values from the
 * status code: a button label, a drawable resource ID and a status line. All three come from the
 * same switch over codes 0 to 3. Only getCreateTime substitutes a default for a missing value, and
 * every other getter returns null when its key was absent.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.R;

import java.util.List;

public class CommodityOrderDetailBean {

    @SerializedName("consignee")
    @Expose
    private ConsigneeBean consignee;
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
    @SerializedName("payTime")
    @Expose
    private Long payTime;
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
    @SerializedName("transportCost")
    @Expose
    private Double transportCost;

    public ConsigneeBean getConsignee() {
        return consignee;
    }

    public void setConsignee(ConsigneeBean consignee) {
        this.consignee = consignee;
    }

    /**
     * Returns 0 instead of null when createTime was missing, so callers can unbox or format it
     * without a null check.
     */
    public Long getCreateTime() {
        if (createTime == null) return 0L;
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

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public List<OrderProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderProductBean> productList) {
        this.productList = productList;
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

    //  (0 - 待付款, 1 - 待发货, 2 - 待收货,3-交易成功)
    public String getStatusBtnText() {
        // Codes 1 and 2 both produce the same confirm-receipt label, and any code outside 0 to 3
        // leaves the empty string. The switch unboxes getStatus(), so status must be non-null
        // before this is called.
        String btnText = "";
        switch (getStatus()) {
            case 0:
                btnText = "付款";
                break;
            case 1:
                btnText = "确认收货";
                break;
            case 2:
                btnText = "确认收货";
                break;
            case 3:
                btnText = "评价";
                break;
        }
        return btnText;
    }

    /**
     * Picks a drawable resource ID for the current status; for example, status 2 selects
     * R.drawable.dendaimaijiashouhou. Codes outside 0 to 3 return 0, which Android never assigns
     * to a resource. Like the other switches, it needs a non-null status.
     */
    public int getDrawableId() {
        int drawableId = 0;
        switch (getStatus()) {
            case 0:
                drawableId = R.drawable.dendaimaijiafukuan;
                break;
            case 1:
                drawableId = R.drawable.dendaifaha;
                break;
            case 2:
                drawableId = R.drawable.dendaimaijiashouhou;
                break;
            case 3:
                drawableId = R.drawable.jiaoyichenggong;
                break;
        }
        return drawableId;
    }

    /**
     * Maps status to the order-state line shown to the user, using the same codes 0 to 3 as
     * getStatusBtnText. An unknown code gives an empty string.
     */
    public String getStatusText() {
        String statusText = "";
        switch (getStatus()) {
            case 0:
                statusText = "等待买家付款";
                break;
            case 1:
                statusText = "等待卖家发货";
                break;
            case 2:
                statusText = "等待买家收货";
                break;
            case 3:
                statusText = "交易成功";
                break;
        }
        return statusText;
    }
}

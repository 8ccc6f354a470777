/*
 * Carries an order's logistics detail reply: Gson fills the order summary, the ordered products
 * and the tracking object from the keys order, productList and track. Each getter returns the
 * stored reference as is, so any of them is null when its key is absent.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.LogisticsOrderBean;
import com.quararo.administrator.gysharedwater.bean.OrderLogisticsBean;
import com.quararo.administrator.gysharedwater.bean.OrderProductBean;

import java.util.List;

/**
 * 订单物流详情返回
 */
public class RespOrderLogistics extends BaseResp {

    @Expose
    @SerializedName("order")
    private LogisticsOrderBean order;

    /**
     * The getter hands out this same list, so edits made through it change this response object.
     */
    @Expose
    @SerializedName("productList")
    private List<OrderProductBean> productList;

    @Expose
    @SerializedName("track")
    private OrderLogisticsBean track;

    public LogisticsOrderBean getOrder() {
        return order;
    }

    public List<OrderProductBean> getProductList() {
        return productList;
    }

    public OrderLogisticsBean getTrack() {
        return track;
    }

    public void setOrder(LogisticsOrderBean order) {
        this.order = order;
    }

    public void setProductList(List<OrderProductBean> productList) {
        this.productList = productList;
    }

    public void setTrack(OrderLogisticsBean track) {
        this.track = track;
    }
}

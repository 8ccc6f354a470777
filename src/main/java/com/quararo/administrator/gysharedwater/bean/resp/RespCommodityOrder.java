/*
 * Order preview reply holding the delivery address and a list of ordered products, both read from
 * JSON and returned as stored.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.AddressBean;
import com.quararo.administrator.gysharedwater.bean.CommodityOrderBean;

import java.util.List;

/**
 * 商品订单
 */

public class RespCommodityOrder extends BaseResp {
    //地址信息
    @SerializedName("address")
    @Expose
    private AddressBean address;
    //商品信息
    @SerializedName("productList")
    @Expose
    private List<CommodityOrderBean> productList;
    
    /**
     * Null when the reply has no address field; no empty default is built here.
     */
    public AddressBean getAddress() {
        return address;
    }
    
    /**
     * The list Gson built is returned as is, not copied, so a caller's changes alter this object.
     * It is null when productList is absent.
     */
    public List<CommodityOrderBean> getProductList() {
        return productList;
    }
    
    public void setAddress(AddressBean address) {
        this.address = address;
    }
    
    public void setProductList(List<CommodityOrderBean> productList) {
        this.productList = productList;
    }
}

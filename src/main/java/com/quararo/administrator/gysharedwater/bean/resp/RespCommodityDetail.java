/*
 * Product detail reply pairing one CommodityDetailBean with the current cart product count.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.CommodityDetailBean;

//商品详情
public class RespCommodityDetail extends BaseResp {
    //购物车数量
    @SerializedName("carProductNum")
    @Expose
    private Integer carProductNum;
    //商品信息
    @SerializedName("product")
    @Expose
    private CommodityDetailBean product;
    
    /**
     * Returns 0 when carProductNum is absent, so a count can be shown without a null check.
     * getProduct gives no default and may return null.
     */
    public Integer getCarProductNum() {
        return carProductNum==null?0:carProductNum;
    }
    
    public CommodityDetailBean getProduct() {
        return product;
    }
    
    public void setCarProductNum(Integer carProductNum) {
        this.carProductNum = carProductNum;
    }
    
    public void setProduct(CommodityDetailBean product) {
        this.product = product;
    }
}

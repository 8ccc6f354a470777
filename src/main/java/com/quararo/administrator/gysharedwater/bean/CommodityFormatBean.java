/*
 * One format of a product, with its own stock, sales count and cash and points prices, mapped from
 * JSON by the @SerializedName names; CommodityDetailBean holds a list of these. Only getIntegral
 * substitutes a default.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommodityFormatBean {

    @Expose
    @SerializedName("formatName")
    private String formatName;//商品规格名
    @Expose
    @SerializedName("stockNum")
    private Integer stockNum;//库存数量
    @Expose
    @SerializedName("salesNum")
    private Integer salesNum;//销售数量
    @Expose
    @SerializedName("cash")
    private Double cash;//现金价格
    @Expose
    @SerializedName("integral")
    private Double integral;//积分价格
    /**
     * CommodityOrderBean has fields under the same JSON names formatId and formatName.
     */
    @Expose
    @SerializedName("formatId")
    private Long formatId;//商品规格ID

    public Double getCash() {
        return cash;
    }

    public Long getFormatId() {
        return formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    /**
     * An absent points price reads as 0, e.g. a format whose JSON lacks integral yields 0.0;
     * getCash has no such default and can return null.
     */
    public Double getIntegral() {
        return integral == null ? 0 : integral;
    }

    public Integer getSalesNum() {
        return salesNum;
    }

    public Integer getStockNum() {
        return stockNum;
    }

    public void setCash(Double cash) {
        this.cash = cash;
    }

    public void setFormatId(Long formatId) {
        this.formatId = formatId;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setIntegral(Double integral) {
        this.integral = integral;
    }

    public void setSalesNum(Integer salesNum) {
        this.salesNum = salesNum;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }
}

/*
 * Full record of one product, mapped from JSON by the @SerializedName names; beyond the list
 * fields it adds the stock count, transport cost, a list of CommodityFormatBean entries and two
 * lists of strings. No getter supplies a default, so any field missing from the JSON, lists
 * included, comes back null; this differs from CommodityBean and CommodityFormatBean, whose
 * getIntegral turns null into 0. List getters hand back the stored list itself and setters keep
 * the caller's list, so changes made through either reference are shared.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommodityDetailBean {
    @Expose
    @SerializedName("productTitle")
    private String productTitle;//商品标题
    @Expose
    @SerializedName("productViceTitle")
    private String productViceTitle;//商品副标题
    /**
     * typeId and productId are Integer here but Long in CommodityBean, so values moved between the
     * two need a type conversion.
     */
    @Expose
    @SerializedName("typeId")
    private Integer typeId;//商品类型ID（产品分类ID）
    /**
     * productNum is a String here, while the same JSON key in CommodityOrderBean is read as an
     * Integer.
     */
    @Expose
    @SerializedName("productNum")
    private String productNum;
    @Expose
    @SerializedName("listImg")
    private String listImg;
    @Expose
    @SerializedName("cash")
    private Double cash;
    @Expose
    @SerializedName("integral")
    private Double integral;
    /**
     * Overall stock count; each CommodityFormatBean in formatList carries its own stockNum as
     * well.
     */
    @Expose
    @SerializedName("stockNum")
    private Integer stockNum;
    @Expose
    @SerializedName("transportCost")
    private Double transportCost;
    @Expose
    @SerializedName("productType")
    private Integer productType;
    @Expose
    @SerializedName("salesNum")
    private Integer salesNum;
    @Expose
    @SerializedName("evaluate")
    private Double evaluate;
    @Expose
    @SerializedName("productId")
    private Integer productId;
    /**
     * Each entry describes one purchasable format with its own prices, stock and formatId.
     */
    @Expose
    @SerializedName("formatList")
    private List<CommodityFormatBean> formatList;//商品规格
    @Expose
    @SerializedName("introduce")
    private List<String> introduce;//商品介绍
    /**
     * Strings for the image slides; the list may be null or empty, so callers that index into it
     * must check first.
     */
    @Expose
    @SerializedName("productSlides")
    private List<String> productSlides;//商品轮播图
    @Expose
    @SerializedName("status")
    private Integer status;//商品状态

    public Double getCash() {
        return cash;
    }

    public Double getEvaluate() {
        return evaluate;
    }

    public List<CommodityFormatBean> getFormatList() {
        return formatList;
    }

    /**
     * Returns null when integral is absent, unlike CommodityBean.getIntegral, which returns 0.
     */
    public Double getIntegral() {
        return integral;
    }

    public List<String> getIntroduce() {
        return introduce;
    }

    public String getListImg() {
        return listImg;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductNum() {
        return productNum;
    }

    public List<String> getProductSlides() {
        return productSlides;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public Integer getProductType() {
        return productType;
    }

    public String getProductViceTitle() {
        return productViceTitle;
    }

    public Integer getSalesNum() {
        return salesNum;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStockNum() {
        return stockNum;
    }

    public Double getTransportCost() {
        return transportCost;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setCash(Double cash) {
        this.cash = cash;
    }

    public void setEvaluate(Double evaluate) {
        this.evaluate = evaluate;
    }

    public void setFormatList(List<CommodityFormatBean> formatList) {
        this.formatList = formatList;
    }

    public void setIntegral(Double integral) {
        this.integral = integral;
    }

    public void setIntroduce(List<String> introduce) {
        this.introduce = introduce;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setProductSlides(List<String> productSlides) {
        this.productSlides = productSlides;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setProductViceTitle(String productViceTitle) {
        this.productViceTitle = productViceTitle;
    }

    public void setSalesNum(Integer salesNum) {
        this.salesNum = salesNum;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

    public void setTransportCost(Double transportCost) {
        this.transportCost = transportCost;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }
}

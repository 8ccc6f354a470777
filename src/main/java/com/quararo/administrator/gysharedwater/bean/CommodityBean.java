/*
 * Summary of one product as shown in a list, mapped from JSON by the @SerializedName names.
 * Getters return the stored values unchanged except getIntegral, which gives 0 when the points
 * price is absent; getCash, getEvaluate and the rest can return null, so callers that unbox them
 * need a null check. Setters store whatever they are given, including null.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommodityBean {
    /**
     * Long here, while CommodityDetailBean declares productId as Integer, so an ID moved between
     * the two types needs converting.
     */
    @Expose
    @SerializedName("productId")
    private Long productId;//商品ID
    @Expose
    @SerializedName("productTitle")
    private String productTitle;//商品标题
    @Expose
    @SerializedName("productViceTitle")
    private String productViceTitle;//商品副标题
    /**
     * typeId and productType are separate fields read from different JSON keys; this class does
     * not relate them.
     */
    @Expose
    @SerializedName("typeId")
    private Long typeId;//商品类型ID（产品分类ID）
    @Expose
    @SerializedName("productNum")
    private String productNum; //商品编号
    @Expose
    @SerializedName("listImg")
    private String listImg; //商品缩略图
    /**
     * Unlike integral, no default is applied to this price: an absent cash field stays null.
     */
    @Expose
    @SerializedName("cash")
    private Double cash; //商品现金价格
    @Expose
    @SerializedName("integral")
    private Double integral; //商品积分价格
    @Expose
    @SerializedName("productType")
    private Integer productType;//商品类型
    @Expose
    @SerializedName("salesNum")//商品销量
    private Integer salesNum;
    @Expose
    @SerializedName("evaluate")
    private Double evaluate;//商品评分
    @Expose
    @SerializedName("status")
    private Integer status;//商品状态

    public Double getCash() {
        return cash;
    }

    public Double getEvaluate() {
        return evaluate;
    }

    /**
     * A missing points price reads as 0, e.g. JSON without an integral key gives 0.0 rather than
     * null, boxed into a Double.
     */
    public Double getIntegral() {
        return integral == null ? 0 : integral;
    }

    public String getListImg() {
        return listImg;
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductNum() {
        return productNum;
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

    public Long getTypeId() {
        return typeId;
    }

    public void setCash(Double cash) {
        this.cash = cash;
    }

    public void setEvaluate(Double evaluate) {
        this.evaluate = evaluate;
    }

    public void setIntegral(Double integral) {
        this.integral = integral;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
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

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }
}

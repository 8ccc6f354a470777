/*
 * Describes one product line of an order: product, chosen format, quantity, image, title, prices
 * and the format's stock, mapped to and from JSON by the @SerializedName names. getIntegral,
 * getProductNum and getFormatStockNum turn missing values into 0, and getCurIntegral builds on the
 * first two; money, transportCost and the IDs are returned as stored and may be null.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommodityOrderBean {
    @Expose
    @SerializedName("productId")
    private Long productId;//商品ID
    @Expose
    @SerializedName("productNum")
    private Integer productNum;//希望购买的数量
    @Expose
    @SerializedName("formatId")
    private Long formatId;//希望购买的商品规格ID
    @Expose
    @SerializedName("productImg")
    private String productImg;
    @Expose
    @SerializedName("transportCost")
    private Double transportCost; //运输成本
    @Expose
    @SerializedName("productTitle")
    private String productTitle; //商品标题

    @Expose
    @SerializedName("formatName")
    private String formatName; //商品规格名称
    @Expose
    @SerializedName("integral")
    private Double integral; //积分价格
    @Expose
    @SerializedName("money")
    private Double money; //人民币价格
    @Expose
    @SerializedName("formatStockNum")
    private Integer formatStockNum; //规格库存

    /**
     * Points total for the line: per-unit integral times quantity, each null read as 0. Example:
     * integral 12.5 and productNum 3 give 37.5; a missing productNum gives 0.0.
     */
    public Double getCurIntegral() {
        return getIntegral() * getProductNum();
    }

    public Long getFormatId() {
        return formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    /**
     * Missing stock reads as 0, so a check such as quantity <= stock fails for any positive
     * quantity until the stock is set.
     */
    public Integer getFormatStockNum() {
        return formatStockNum == null ? 0 : formatStockNum;
    }

    public Double getIntegral() {
        return integral == null ? 0 : integral;
    }

    public Double getMoney() {
        return money;
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    /**
     * Missing quantity reads as 0, which also makes getCurIntegral return 0.
     */
    public Integer getProductNum() {
        return productNum == null ? 0 : productNum;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public Double getTransportCost() {
        return transportCost;
    }

    public void setFormatId(Long formatId) {
        this.formatId = formatId;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setFormatStockNum(Integer formatStockNum) {
        this.formatStockNum = formatStockNum;
    }

    public void setIntegral(Double integral) {
        this.integral = integral;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductNum(Integer productNum) {
        this.productNum = productNum;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setTransportCost(Double transportCost) {
        this.transportCost = transportCost;
    }
}

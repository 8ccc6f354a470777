/*
 * Represents one cart line: product and format ids and names, image, quantity, money price, points
 * cost per unit and a transport cost. getCurIntegral combines the null-safe getIntegral and
 * getProductNum into the points total for the line, so it does not fail on missing values.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingCartBean {
    @Expose
    @SerializedName("formatId")
    private Long formatId;
    @Expose
    @SerializedName("formatName")
    private String formatName;
    @Expose
    @SerializedName("integral")
    private Double integral;
    @Expose
    @SerializedName("money")
    private Double money;
    @Expose
    @SerializedName("productId")
    private Long productId;
    /**
     * The JSON key is listImg, not productImg; this annotation alone keeps the two connected.
     */
    @Expose
    @SerializedName("listImg")
    private String productImg;
    @Expose
    @SerializedName("productNum")
    private Integer productNum;
    @Expose
    @SerializedName("productTitle")
    private String productTitle;
    @Expose
    @SerializedName("transportCost")
    private Double transportCost;

    /**
     * Multiplies unit points by quantity after both getters have replaced null with 0; for example
     * integral 12.5 and productNum 3 give 37.5, and a null on either side gives 0.0.
     */
    public Double getCurIntegral() {
        return getIntegral()*getProductNum();
    }

    public Long getFormatId() {
        return formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    public Double getIntegral() {
        return integral==null?0:integral;
    }

    /**
     * Unlike integral, money and transportCost have no default and come back null when absent.
     */
    public Double getMoney() {
        return money;
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public Integer getProductNum() {
        return productNum==null?0:productNum;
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

/*
 * Carries one product entry of an order as Gson maps it from JSON: each field is bound to the key
 * in its @SerializedName, and every getter and setter passes the value straight through except
 * getEvaluate, which replaces a missing evaluate with 0. The class keeps no rules between fields,
 * and nothing here derives a total from money, productNum or transportCost.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//订单产品的相关信息的集合
public class OrderProductBean {
    /**
     * Boxed, so a response without this key leaves the field null; only getEvaluate shields
     * callers from that.
     */
    @Expose
    @SerializedName("evaluate")
    private Integer evaluate;
    /**
     * money, transportCost and integral are boxed Doubles, and their getters can return null when
     * the key is absent, so unboxing them needs a check.
     */
    @Expose
    @SerializedName("money")
    private Double money;
    @Expose
    @SerializedName("transportCost")
    private Double transportCost;
    @Expose
    @SerializedName("productId")
    private Long productId;
    @Expose
    @SerializedName("formatName")
    private String formatName;
    @Expose
    @SerializedName("formatId")
    private Long  formatId;
    @Expose
    @SerializedName("productTitle")
    private String productTitle;
    @Expose
    @SerializedName("integral")
    private Double integral;
    /**
     * Also boxed; a missing productNum reaches callers as null, unlike evaluate.
     */
    @Expose
    @SerializedName("productNum")
    private  Integer productNum;
    @Expose
    @SerializedName("productImg")
    private String productImg;

    /**
     * A null field becomes 0, so a caller can unbox or compare the result without a null check; a
     * stored 4 is returned as 4.
     */
    public Integer getEvaluate() {
        return evaluate==null?0:evaluate;
    }

    public void setEvaluate(Integer evaluate) {
        this.evaluate = evaluate;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getTransportCost() {
        return transportCost;
    }

    public void setTransportCost(Double transportCost) {
        this.transportCost = transportCost;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public Long getFormatId() {
        return formatId;
    }

    public void setFormatId(Long formatId) {
        this.formatId = formatId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public Double getIntegral() {
        return integral;
    }

    public void setIntegral(Double integral) {
        this.integral = integral;
    }

    public Integer getProductNum() {
        return productNum;
    }

    public void setProductNum(Integer productNum) {
        this.productNum = productNum;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }
}

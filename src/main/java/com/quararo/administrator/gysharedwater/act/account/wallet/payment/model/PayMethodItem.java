/*
 * Holds one payment option, with name, icon and type fixed in the constructor and read through
 * getters.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment.model;

/**
 * 支付方式：名称、图标和支付类型（1 余额、2 重消账户、4 微信、5 支付宝），创建后不再改变。
 */
public class PayMethodItem {
    private String name;
    private int iconRes;
    private int payType;

    public PayMethodItem(String name, int iconRes, int payType) {
        this.name = name;
        this.iconRes = iconRes;
        this.payType = payType;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getPayType() {
        return payType;
    }
}

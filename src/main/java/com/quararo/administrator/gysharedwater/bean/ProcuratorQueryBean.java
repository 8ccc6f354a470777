/*
 * Holds three whole-number amounts, deposit, margin and price, read by Gson from the keys of the
 * same names, with accessors that pass them through unchanged.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcuratorQueryBean {

    /**
     * All three are primitive ints, so an absent key leaves 0 and a caller cannot tell it from a
     * real 0.
     */
    @SerializedName("deposit")
    @Expose
    private int deposit;
    @SerializedName("margin")
    @Expose
    private int margin;
    @SerializedName("price")
    @Expose
    private int price;

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

}

/*
 * Gson fills the three receiver fields by their JSON keys; the class has no setters, so they only
 * change through parsing.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Receiver of a mall order (CommodityOrderDetailBean.consignee).
 */
public class ConsigneeBean {

    /**
     * Each getter returns null when its key is absent from the reply.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("address")
    @Expose
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}

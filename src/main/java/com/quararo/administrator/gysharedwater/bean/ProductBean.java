/*
 * Pairs a format id with a count as one JSON object for Gson; the accessors only pass values
 * through.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//订单的产品的格式id或产品代理的格式id的对象组成的集合
public class ProductBean {
    @Expose
    @SerializedName("formatId")
    private Long formatId;
    /**
     * Boxed, so num stays null if the key is missing or was never set.
     */
    @Expose
    @SerializedName("num")
    private Integer num;

    public Long getFormatId() {
        return formatId;
    }

    public void setFormatId(Long formatId) {
        this.formatId = formatId;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}

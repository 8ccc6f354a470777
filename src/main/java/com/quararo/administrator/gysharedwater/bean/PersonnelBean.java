/*
 * Gson fills the technician's name and phone by their JSON keys; both are read-only strings, null
 * when a key is missing.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The technician assigned to a reservation order (ReserveOrderDetailBean.personnel).
 */
public class PersonnelBean {

    @SerializedName("realName")
    @Expose
    private String realName;
    @SerializedName("phone")
    @Expose
    private String phone;

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }
}

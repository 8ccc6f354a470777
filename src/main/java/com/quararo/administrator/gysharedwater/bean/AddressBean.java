/*
 * Carries one delivery address between JSON and the app, keyed by the @SerializedName names. The
 * province, city and county fields are numeric Long codes, while ppcName is text that
 * getAddressAll places before the detailed address. Only getIsDefault replaces a missing value,
 * with 0; every other getter can return null, and setters store whatever they are given.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressBean {
    @Expose
    @SerializedName("addressId")
    private Long id;//地址列表ID
    @Expose
    @SerializedName("consigneeName")
    private String userName;//收货人姓名
    @Expose
    @SerializedName("consigneePhone")
    private String phone;// 收货人电话
    @Expose
    @SerializedName("addressProvince")
    private Long addressProvince;//用户所在地区(省)
    @Expose
    @SerializedName("addressCity")
    private Long addressCity;//用户所在地区(市)
    @Expose
    @SerializedName("addressCounty")
    private Long addressCounty;//用户所在地区(区/县)
    @Expose
    @SerializedName("address")
    private String address;//详细地址
    @Expose
    @SerializedName("defaultAddress")
    private Integer isDefault;//是否设为默认地址
    @Expose
    @SerializedName("ppcName")
    private String ppcName;

    public String getAddress() {
        return address;
    }

    /**
     * Joins ppcName and address with no separator: ppcName "ABC" and address "No. 5" give "ABCNo.
     * 5"; callers wanting a space or comma must add it themselves.
     */
    public String getAddressAll() {
        return ppcName + address;
    }

    public Long getAddressCity() {
        return addressCity;
    }

    public Long getAddressCounty() {
        return addressCounty;
    }

    public Long getAddressProvince() {
        return addressProvince;
    }

    public Long getId() {
        return id;
    }

    /**
     * An absent flag reads as 0, so callers can unbox and compare it without a null check.
     */
    public Integer getIsDefault() {
        return isDefault == null ? 0 : isDefault;
    }

    public String getPhone() {
        return phone;
    }

    public String getPpcName() {
        return ppcName;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressCity(Long addressCity) {
        this.addressCity = addressCity;
    }

    public void setAddressCounty(Long addressCounty) {
        this.addressCounty = addressCounty;
    }

    public void setAddressProvince(Long addressProvince) {
        this.addressProvince = addressProvince;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPpcName(String ppcName) {
        this.ppcName = ppcName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

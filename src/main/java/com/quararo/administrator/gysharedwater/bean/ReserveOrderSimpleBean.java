/*
 * Carries a short summary of one reservation order as decoded from JSON: contact person and phone,
 * order number, id and type, install time, and the install address as province, city and county
 * ids plus a combined name string. Each field is bound to its JSON key by @SerializedName and
 * marked @Expose, so a Gson instance that requires @Expose still reads and writes all of them.
 * Only the install time getter supplies a default; every other getter returns the stored value,
 * which is null when the key is absent.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReserveOrderSimpleBean {
    @Expose @SerializedName("contactsName")
    private String contactsName;//联系人
    /**
     * Kept as a boxed Long so a missing key decodes to null instead of 0; the getter below turns
     * that null into 0.
     */
    @Expose @SerializedName("installTime")
    private Long installTime;//预约时间
    @Expose @SerializedName("orderId")
    private Long orderId;//orderId
    @Expose @SerializedName("orderNum")
    private String orderNum;// 预约单号
    @Expose @SerializedName("ordersType")
    private Integer ordersType;// 预约单类型
    @Expose @SerializedName("phone")
    private String phone;//联系人电话
    @Expose @SerializedName("useAddress")
    private String useAddress;//安装详细地址
    /**
     * The three region fields are numeric ids; the readable text for the same region arrives
     * separately in usePccName and is not derived from them here.
     */
    @Expose @SerializedName("useCity")
    private Long useCity;// 市
    @Expose @SerializedName("useCounty")
    private Long useCounty;// 区
    @Expose @SerializedName("usePccName")
    private String usePccName;//所属省市区
    @Expose @SerializedName("useProvince")
    private Long useProvince;// 省

    public String getContactsName() {
        return contactsName;
    }

    public Long getInstallTime() {
        // The null test runs before unboxing, so an absent time returns 0L instead of throwing;
        // callers cannot tell a missing time from a real 0.
        return installTime==null?0:installTime;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public Integer getOrdersType() {
        return ordersType;
    }

    public String getPhone() {
        return phone;
    }

    public String getUseAddress() {
        return useAddress;
    }

    public Long getUseCity() {
        return useCity;
    }

    public Long getUseCounty() {
        return useCounty;
    }

    public String getUsePccName() {
        return usePccName;
    }

    public Long getUseProvince() {
        return useProvince;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setInstallTime(Long installTime) {
        this.installTime = installTime;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrdersType(Integer ordersType) {
        this.ordersType = ordersType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUseAddress(String useAddress) {
        this.useAddress = useAddress;
    }

    public void setUseCity(Long useCity) {
        this.useCity = useCity;
    }

    public void setUseCounty(Long useCounty) {
        this.useCounty = useCounty;
    }

    public void setUsePccName(String usePccName) {
        this.usePccName = usePccName;
    }

    public void setUseProvince(Long useProvince) {
        this.useProvince = useProvince;
    }
}

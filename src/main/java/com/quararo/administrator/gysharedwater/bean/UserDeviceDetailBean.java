/*
 * Describes one user-owned device in full: names and model, group, owner contact, install location
 * as province, city and county ids with matching names plus a combined region string and street
 * address, install and expiry dates, online, rent and device status codes, a refresh interval,
 * before- and after-filtering TDS readings with their update time, the filter list and a nested
 * status and TDS object. Gson fills everything through @SerializedName keys. A few getters add
 * display logic: getBrandsModelName prefers the alias, the address getters turn null into "", and
 * each TDS value has a numeric getter defaulting to 0 and a text getter showing "---" when
 * missing.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.example.administrator.shawbevframe.util.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDeviceDetailBean {
    @Expose
    @SerializedName("aliasName")
    private String aliasName;//设备别名
    @Expose
    @SerializedName("contactName")
    private String contactName;//联系人
    @Expose
    @SerializedName("deviceName")
    private String deviceName;// 设备名称
    @Expose
    @SerializedName("expireDate")
    private Long expireDate;//  到期时间
    /**
     * Each element is a UserDeviceFilterBean decoded from the JSON array; the getter returns this
     * same list, so changes made through it show up in the bean.
     */
    @Expose
    @SerializedName("filterList")
    private List<UserDeviceFilterBean> filterList;// 设备滤芯
    @Expose
    @SerializedName("groupId")
    private Long groupId;// 组id
    @Expose
    @SerializedName("groupName")
    private String groupName;// 组名
    @Expose
    @SerializedName("imei")
    private String imei;// 设备imei
    @Expose
    @SerializedName("installAddress")
    private String installAddress;//详细安装地址
    /**
     * Location comes twice, as ids (installProvince, installCity, installCounty) and as the
     * matching name fields; nothing here keeps each pair in step, so they are only as consistent
     * as the JSON.
     */
    @Expose
    @SerializedName("installCity")
    private Long installCity;//  安装市ID
    @Expose
    @SerializedName("installCityName")
    private String installCityName;// 安装市名
    @Expose
    @SerializedName("installCounty")
    private Long installCounty;//  安装区县ID
    @Expose
    @SerializedName("installCountyName")
    private String installCountyName;// 安装区县名
    /**
     * Dates here are boxed Longs with no default, so getInstallDate and getExpireDate can return
     * null.
     */
    @Expose
    @SerializedName("installDate")
    private Long installDate;// 安装日期
    @Expose
    @SerializedName("installPCC")
    private String installPCC;// 安装区域
    @Expose
    @SerializedName("installProvince")
    private Long installProvince;//  安装省ID
    @Expose
    @SerializedName("installProvinceName")
    private String installProvinceName;// 安装省名
    @Expose
    @SerializedName("modelId")
    private Long modelId;// 设备型号id
    @Expose
    @SerializedName("modelName")
    private String modelName;// 设备型号
    /**
     * online, rentStatus and status are raw codes; this class maps none of them to labels.
     */
    @Expose
    @SerializedName("online")
    private Integer online;//设备在线状态
    @Expose
    @SerializedName("phone")
    private String phone;//电话
    @Expose
    @SerializedName("refreshSecond")
    private Integer refreshSecond;// 设备刷新时间
    @Expose
    @SerializedName("rentStatus")
    private Integer rentStatus;//租售状态
    @Expose
    @SerializedName("status")
    private Integer status;// 设备状态
    @Expose
    @SerializedName("tdsBefore")
    private Integer tdsBefore;// 原水Tds
    @Expose
    @SerializedName("tdsLastUpdateTime")
    private Long tdsLastUpdateTime;//最新tds值更新时间
    /**
     * Like tdsBefore, kept nullable so a missing reading can be shown as "---" instead of a
     * misleading 0.
     */
    @Expose
    @SerializedName("tdsRear")
    private Integer tdsRear;// 滤后  处理后Tds
    @Expose
    @SerializedName("userDeviceId")
    private Long userDeviceId;// 用户设备id
    /**
     * Decoded from the userDeviceInfo JSON object; null when the key is absent.
     */
    @Expose
    @SerializedName("userDeviceInfo")
    private DeviceStatusTdsBean userDeviceInfo;// 设备状态及tds信息

    public String getAliasName() {
        return aliasName;
    }

    // 有别名时显示别名，否则显示型号名
    public String getBrandsModelName() {
        // With aliasName "Kitchen" and modelName "X1" the result is "Kitchen"; with an empty alias
        // it is "X1", and modelName has no default, so the result can still be null.
        return StringUtils.isNotEmpty(aliasName)?aliasName:modelName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public List<UserDeviceFilterBean> getFilterList() {
        return filterList;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getImei() {
        return imei;
    }

    public String getInstallAddress() {
        // A missing address comes back as "" so it can be joined or shown without null checks.
        return installAddress==null?"":installAddress;
    }

    public Long getInstallCity() {
        return installCity;
    }

    public String getInstallCityName() {
        return installCityName;
    }

    public Long getInstallCounty() {
        return installCounty;
    }

    public String getInstallCountyName() {
        return installCountyName;
    }

    public Long getInstallDate() {
        return installDate;
    }

    public String getInstallPCC() {
        // Same "" default for the combined region string.
        return installPCC==null?"":installPCC;
    }

    public Long getInstallProvince() {
        return installProvince;
    }

    public String getInstallProvinceName() {
        return installProvinceName;
    }

    public Long getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public Integer getOnline() {
        return online;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getRefreshSecond() {
        return refreshSecond;
    }

    public Integer getRentStatus() {
        return rentStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTdsBefore() {
        // For arithmetic or comparisons: a missing reading yields 0, which looks the same as a
        // real zero reading.
        return tdsBefore==null?0:tdsBefore;
    }
    /**
     * For display: tdsBefore 35 gives "35", while a null reading gives "---" instead of the 0 that
     * getTdsBefore would report.
     */
    public String getTdsBeforeStr(){
        return tdsBefore==null?"---":String.valueOf(tdsBefore);
    }

    public Long getTdsLastUpdateTime() {
        return tdsLastUpdateTime;
    }

    public Integer getTdsRear() {
        return tdsRear==null?0:tdsRear;
    }
    /**
     * Same split for the filtered reading: getTdsRear returns 0 when absent, this returns "---".
     */
    public String getTdsRearStr(){
        return tdsRear==null?"---":String.valueOf(tdsRear);
    }

    public Long getUserDeviceId() {
        return userDeviceId;
    }

    /**
     * Returns the nested object itself, so it may be null and edits to it affect this bean.
     */
    public DeviceStatusTdsBean getUserDeviceInfo() {
        return userDeviceInfo;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public void setFilterList(List<UserDeviceFilterBean> filterList) {
        this.filterList = filterList;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInstallAddress(String installAddress) {
        this.installAddress = installAddress;
    }

    public void setInstallCity(Long installCity) {
        this.installCity = installCity;
    }

    public void setInstallCityName(String installCityName) {
        this.installCityName = installCityName;
    }

    public void setInstallCounty(Long installCounty) {
        this.installCounty = installCounty;
    }

    public void setInstallCountyName(String installCountyName) {
        this.installCountyName = installCountyName;
    }

    public void setInstallDate(Long installDate) {
        this.installDate = installDate;
    }

    public void setInstallPCC(String installPCC) {
        this.installPCC = installPCC;
    }

    public void setInstallProvince(Long installProvince) {
        this.installProvince = installProvince;
    }

    public void setInstallProvinceName(String installProvinceName) {
        this.installProvinceName = installProvinceName;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefreshSecond(Integer refreshSecond) {
        this.refreshSecond = refreshSecond;
    }

    public void setRentStatus(Integer rentStatus) {
        this.rentStatus = rentStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Setters store values as given, null included; storing null here makes getTdsBeforeStr show
     * "---" and getTdsBefore return 0.
     */
    public void setTdsBefore(Integer tdsBefore) {
        this.tdsBefore = tdsBefore;
    }

    public void setTdsLastUpdateTime(Long tdsLastUpdateTime) {
        this.tdsLastUpdateTime = tdsLastUpdateTime;
    }

    public void setTdsRear(Integer tdsRear) {
        this.tdsRear = tdsRear;
    }

    public void setUserDeviceId(Long userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public void setUserDeviceInfo(DeviceStatusTdsBean userDeviceInfo) {
        this.userDeviceInfo = userDeviceInfo;
    }
}

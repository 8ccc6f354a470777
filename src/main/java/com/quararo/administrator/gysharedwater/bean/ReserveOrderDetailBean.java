/*
 * Models the full detail of one reservation order as Gson maps it from JSON, with nested
 * ReserveDeviceBean, DeviceInstallOptionsPriceBean and PersonnelBean objects for the device, the
 * chosen install option and the personnel data. Beyond plain accessors it derives two things for
 * the screen from the status code: getStatusBtnName picks the action button label, and
 * getVisibility turns the same code into an Android View visibility constant. Both read status
 * through getStatus, so they must list the same codes, 0, 22 and 4, for a button to show with a
 * label. Gson fills the nested option class in the same pass as the outer object.
 */
package com.quararo.administrator.gysharedwater.bean;

import android.view.View;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//预约订单的详情的集合
public class ReserveOrderDetailBean {
    @Expose
    @SerializedName("remark")
    private String remark;
    /**
     * A list of strings from the remarkImg array; it is null when the key is absent, and the
     * getter returns the stored list itself.
     */
    @Expose
    @SerializedName("remarkImg")
    private List<String> remarkImg;
    /**
     * Primitive long, so a missing createTime reads as 0; reserveTime below behaves the same way.
     */
    @Expose
    @SerializedName("createTime")
    private long createTime;
    @Expose
    @SerializedName("statusName")
    private String statusName;
    @Expose
    @SerializedName("orderId")
    private Long orderId;
    @Expose
    @SerializedName("originalAddress")
    private String originalAddress;
    @Expose
    @SerializedName("orderNum")
    private String orderNum;
    /**
     * Boxed, so getCost can return null when the key is absent.
     */
    @Expose
    @SerializedName("cost")
    private Double cost;
    @Expose
    @SerializedName("reserveTime")
    private long reserveTime;
    /**
     * Primitive int, so an order without a status key reads as 0, and getStatusBtnName and
     * getVisibility then treat it like status 0.
     */
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("costCaption")
    private String costCaption;
    @Expose
    @SerializedName("checkMsg")
    private String checkMsg;
    @Expose
    @SerializedName("contactsAddress")
    private String contactsAddress;
    /**
     * Gson builds the nested objects from the device, deviceInstallOptionsPrice and personnel
     * keys, and they stay null when a key is missing, so callers must check before reading their
     * fields.
     */
    @Expose
    @SerializedName("device")
    private ReserveDeviceBean device;
    @Expose
    @SerializedName("deviceInstallOptionsPrice")
    private DeviceInstallOptionsPriceBean deviceInstallOptionsPrice;
    @Expose
    @SerializedName("personnel")
    private PersonnelBean personnel;
    @Expose
    @SerializedName("ordersType")
    private int ordersType;
    @Expose
    @SerializedName("contactsName")
    private String contactsName;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getRemarkImg() {
        return remarkImg;
    }

    public void setRemarkImg(List<String> remarkImg) {
        this.remarkImg = remarkImg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOriginalAddress() {
        return originalAddress;
    }

    public void setOriginalAddress(String originalAddress) {
        this.originalAddress = originalAddress;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public long getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(long reserveTime) {
        this.reserveTime = reserveTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCostCaption() {
        return costCaption;
    }

    public void setCostCaption(String costCaption) {
        this.costCaption = costCaption;
    }

    public String getCheckMsg() {
        return checkMsg;
    }

    public void setCheckMsg(String checkMsg) {
        this.checkMsg = checkMsg;
    }

    public String getContactsAddress() {
        return contactsAddress;
    }

    public void setContactsAddress(String contactsAddress) {
        this.contactsAddress = contactsAddress;
    }

    public ReserveDeviceBean getDevice() {
        return device;
    }

    public void setDevice(ReserveDeviceBean device) {
        this.device = device;
    }

    public DeviceInstallOptionsPriceBean getDeviceInstallOptionsPrice() {
        return deviceInstallOptionsPrice;
    }

    public void setDeviceInstallOptionsPrice(DeviceInstallOptionsPriceBean deviceInstallOptionsPrice) {
        this.deviceInstallOptionsPrice = deviceInstallOptionsPrice;
    }

    public PersonnelBean getPersonnel() {
        return personnel;
    }

    public void setPersonnel(PersonnelBean personnel) {
        this.personnel = personnel;
    }

    public int getOrdersType() {
        return ordersType;
    }

    public void setOrdersType(int ordersType) {
        this.ordersType = ordersType;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }
//当前可点状态
    public String getStatusBtnName(){
        // Starts empty, so any status without a case returns an empty label rather than null.
        String btnName="";
        // Switches on the primitive status, so there is no null case; status 0 gives 立即支付, 22
        // gives 确认订单 and 4 gives 前往评价, while for example 5 keeps the empty string.
        switch (getStatus()){
            case 0:
                btnName="立即支付";
            break;
            case 22:
                btnName="确认订单";
                break;
            case 4:
               btnName="前往评价";
                break;
        }
        return btnName;
    }

  //可点状态的隐藏显示判断
    public int getVisibility(){
        // Starts as GONE; only the three codes listed below change it to VISIBLE.
        int visibility=View.GONE;
        switch (getStatus()){
            // Cases 0, 22 and 4 share one branch and must match the labelled cases of
            // getStatusBtnName, or a visible button would show an empty label, or a labelled one
            // would stay hidden.
            case 0:
            case 22:
            case 4:
                visibility=View.VISIBLE;
                break;
            // Any other code, such as 5, keeps the button hidden.
            default:
                visibility=View.GONE;
                break;
        }
        return  visibility;
    }

    /**
     * Nested type for the deviceInstallOptionsPrice object; Gson can populate a static nested
     * class directly, and its accessors pass values through unchanged.
     */
    public static class DeviceInstallOptionsPriceBean {
        @Expose
        @SerializedName("optionsName")
        private String optionsName;
        @Expose
        @SerializedName("orderNum")
        private int orderNum;
        /**
         * optionsId is a primitive int here, while the option ids in RentBean and RenewLeaseBean
         * are Long; a missing key reads as 0.
         */
        @Expose
        @SerializedName("optionsId")
        private int optionsId;
        @Expose
        @SerializedName("status")
        private int status;
        @Expose
        @SerializedName("createTime")
        private long createTime;
        /**
         * updateTime, updateUser and createUser are typed Object, so Gson fills them with whatever
         * JSON shape arrives, such as null, a string, a number or a map; callers must check the
         * runtime type.
         */
        @Expose
        @SerializedName("updateTime")
        private Object updateTime;
        @Expose
        @SerializedName("updateUser")
        private Object updateUser;
        /**
         * The three prices are primitive doubles, so absent keys give 0.0; no relation between
         * them is enforced here.
         */
        @Expose
        @SerializedName("depositPrice")
        private double depositPrice;
        @Expose
        @SerializedName("modelId")
        private Long modelId;
        @Expose
        @SerializedName("sellPrice")
        private double sellPrice;
        /**
         * Primitive int, 0 when the key is missing; nothing in this class combines it with the
         * prices.
         */
        @Expose
        @SerializedName("monthNum")
        private int monthNum;
        @Expose
        @SerializedName("originalPrice")
        private double originalPrice;
        @Expose
        @SerializedName("createUser")
        private Object createUser;

        public String getOptionsName() {
            return optionsName;
        }

        public void setOptionsName(String optionsName) {
            this.optionsName = optionsName;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getOptionsId() {
            return optionsId;
        }

        public void setOptionsId(int optionsId) {
            this.optionsId = optionsId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public double getDepositPrice() {
            return depositPrice;
        }

        public void setDepositPrice(double depositPrice) {
            this.depositPrice = depositPrice;
        }

        public Long getModelId() {
            return modelId;
        }

        public void setModelId(Long modelId) {
            this.modelId = modelId;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public int getMonthNum() {
            return monthNum;
        }

        public void setMonthNum(int monthNum) {
            this.monthNum = monthNum;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }
    }
}

/*
 * Holds one row of the reservation order list as Gson reads it, and turns its numeric codes into
 * display labels. getOrdersTypeName maps the order type, getStateName maps the status, and
 * isShowCancel decides from the status whether cancelling is offered. getPersonnel and getState
 * replace a missing value with 0 and -1, so the label and cancel logic always get a number to work
 * with.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//预约列表集合
public class ReserveOrderListBean {
    /**
     * Boxed; getPersonnel turns a null into 0.
     */
    @Expose
    @SerializedName("personnel")
    private Integer personnel;
    @Expose
    @SerializedName("modelImg")
    private String modelImg;
    /**
     * Read from the JSON key status but named state in Java; through getState a missing value
     * becomes -1.
     */
    @Expose
    @SerializedName("status")
    private Integer state;
    @Expose
    @SerializedName("orderId")
    private Long orderId;
    @Expose
    @SerializedName("ordersType")
    private Integer ordersType;
    @Expose
    @SerializedName("modelId")
    private Long modelId;
    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("modelName")
    private String modelName;
    /**
     * Bound to contactsName, although the field and its accessors use the name contacts.
     */
    @Expose
    @SerializedName("contactsName")
    private String contacts;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("brandsName")
    private String brandsName;
    @Expose
    @SerializedName("orderNum")
    private String orderNum;
    @Expose
    @SerializedName("brandsId")
    private Long brandsId;

    public Integer getPersonnel() {
        return  personnel==null?0:personnel;
    }

    public void setPersonnel(Integer personnel) {
        this.personnel = personnel;
    }

    public String getModelImg() {
        return modelImg;
    }

    public void setModelImg(String modelImg) {
        this.modelImg = modelImg;
    }

    /**
     * Returns -1 for a null state, so getStateName labels a missing status 删除 and isShowCancel
     * returns false for it.
     */
    public Integer getState() {
        return  state==null?-1:state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Integer getOrdersType() {
        return ordersType;
    }


    public void setOrdersType(Integer ordersType) {
        this.ordersType = ordersType;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBrandsName() {
        return brandsName;
    }

    public void setBrandsName(String brandsName) {
        this.brandsName = brandsName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Long getBrandsId() {
        return brandsId;
    }

    public void setBrandsId(Long brandsId) {
        this.brandsId = brandsId;
    }

    //订单类型
public String getOrdersTypeName(){
   // Default label for any type code without a case; for example, 7 gives 其他.
   String orderName="其他";
   // Cases 0 to 4 give the five named order types, and the switch unboxes the value from
   // getOrdersType.
   switch (getOrdersType()){
       case 0:
           orderName="安装";
           break;
       case 1:
           orderName="移机";
           break;
       case 2:
           orderName="更换滤芯";
           break;
       case 3:
           orderName="维修";
           break;
       case 4:
           orderName="退机";
           break;
   }
   return orderName;
}
    //预约订单状态
    public String getStateName() {
        // Status codes not listed, such as 6 or 23, return an empty string.
        String stateName = "";
        // Reads through getState, so the -1 case below is also reached when no status arrived; the
        // listed codes fall in the groups 0 to 5, 20 to 22 and 30 to 31.
        switch (getState()) {
            case 0:
                stateName = "待付款";
                break;
            case 1:
                stateName = "待审核";
                break;
            case 2:
                stateName = "待派单";
                break;
            case 3:
                stateName = "审核不通过";
                break;
            case 4:
                stateName = "待评价";
                break;
            case 5:
                stateName = "订单完成";
                break;
            case -1:
                stateName = "删除";
                break;
            case 20:
                stateName = "待处理";
                break;
            case 21:
                stateName = "处理中";
                break;
            case 22:
                stateName = "待确认";
                break;
            case 30:
                stateName = "退款中";
                break;
            case 31:
                stateName = "退款完成";
                break;


        }
        return stateName;

    }
    /**
     * True only for states 0 and 1; state 2, or a missing state that reads as -1, gives false.
     */
    public boolean isShowCancel(){
        return  getState()==0||getState()== 1;
    }
}

/*
 * Holds one filter's data for a user's device as read from JSON: id, name, available and elapsed
 * day counts, and start and maturity timestamps. Gson fills the fields by their serialized names.
 * The day-count getters turn a missing value into 0, but getOverDaysStr reads the raw fields so it
 * can tell a missing count from a real zero.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDeviceFilterBean {
    //滤芯id
    @SerializedName("filterId")
    @Expose
    private Long filterId;
    //可使用的天数
    @SerializedName("availableDays")
    @Expose
    private Integer availableDays;
    //滤芯名称
    @SerializedName("filterName")
    @Expose
    private String filterName;
    //过期时间戳
    @SerializedName("maturityTime")
    @Expose
    private Long maturityTime;
    //已过去天数
    @SerializedName("overDays")
    @Expose
    private Integer overDays;
    //开始使用时间戳
    @SerializedName("startUseTime")
    @Expose
    private Long startUseTime;
    
    public Integer getAvailableDays() {
        return availableDays==null?0:availableDays;
    }
    
    public Long getFilterId() {
        return filterId;
    }
    
    public String getFilterName() {
        return filterName;
    }
    
    /**
     * Start and maturity times are raw Long timestamps, null when absent, with no unit conversion
     * here.
     */
    public Long getMaturityTime() {
        return maturityTime;
    }
    
    public Integer getOverDays() {
        return overDays==null?0:overDays;
    }
    
    /**
     * Returns "---" when either count is missing, when availableDays is zero or less (which also
     * avoids dividing by zero), or when overDays exceeds availableDays. The cast to double keeps
     * the division from truncating: 30 of 180 days passes 16.666... to DecimalUtil rather than 0.
     */
    public String getOverDaysStr() {
        String str = "---";
        if (overDays == null || availableDays==null || availableDays <=0 || overDays > availableDays) return str;
        return DecimalUtil.formatDecimal (((double)overDays / availableDays ) * 100, 0, 4, "%");
    }
    
    public Long getStartUseTime() {
        return startUseTime;
    }
    
    public void setAvailableDays(Integer availableDays) {
        this.availableDays = availableDays;
    }
    
    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }
    
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
    
    public void setMaturityTime(Long maturityTime) {
        this.maturityTime = maturityTime;
    }
    
    public void setOverDays(Integer overDays) {
        this.overDays = overDays;
    }
    
    public void setStartUseTime(Long startUseTime) {
        this.startUseTime = startUseTime;
    }
    
}

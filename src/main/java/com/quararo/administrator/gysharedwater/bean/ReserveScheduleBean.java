/*
 * Holds one progress entry of a reservation: an error note, a status text and an update time.
 */
package com.quararo.administrator.gysharedwater.bean;

public class ReserveScheduleBean {
    private String errorInfo;// 是否异常
    private String stateInfo;// 状态说明
    /**
     * A primitive long, so an unset time reads as 0 and never as null, unlike the boxed times in
     * the other beans.
     */
    private long time;// 更新时间

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public long getTime() {
        return time;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

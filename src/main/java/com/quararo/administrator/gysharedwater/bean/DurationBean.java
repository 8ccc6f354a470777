/*
 * Pairs a duration with a money amount. With no Gson annotations, any mapping uses the field names
 * as keys, and getDuration returns 0 for a missing value.
 */
package com.quararo.administrator.gysharedwater.bean;

public class DurationBean {

    private Integer duration;
    private Double money;

    public Integer getDuration() {
        if (duration == null) return 0;
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }
}

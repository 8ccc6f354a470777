/*
 * Gson fills a scene's id and name from the reply; only the name can be changed afterwards,
 * through setGroupName.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A usage scene (device group) from RespDeviceScenes.list.
 */
public class DeviceScenesBean {

    /**
     * Boxed Long, so a missing groupId reads as null rather than 0.
     */
    @SerializedName("groupId")
    @Expose
    private Long groupId;
    @SerializedName("groupName")
    @Expose
    private String groupName;

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}

/*
 * Request body that writes a list of user device ids under the JSON key userDeviceIds. The list is
 * stored and returned as given, not copied.
 */
package com.quararo.administrator.gysharedwater.bean.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostDeviceIds {
    @SerializedName("userDeviceIds")
    @Expose
    private List<Long> userDeviceIds;
    
    public List<Long> getUserDeviceIds() {
        return userDeviceIds;
    }
    
    public void setUserDeviceIds(List<Long> userDeviceIds) {
        this.userDeviceIds = userDeviceIds;
    }
}

/*
 * Wraps the personal center data that Gson parses from the data key into a UserCenterBean; getData
 * returns null if that key is absent.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.UserCenterBean;

/**
 * 个人中心返回
 */
public class RespUserCenter extends BaseResp {

    @Expose
    @SerializedName("data")
    private UserCenterBean data;

    public UserCenterBean getData() {
        return data;
    }

    public void setData(UserCenterBean data) {
        this.data = data;
    }
}

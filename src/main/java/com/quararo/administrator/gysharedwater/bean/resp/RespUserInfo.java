/*
 * Personal information reply: BaseResp's code and msg, plus the user's details that Gson parses
 * from "data".
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.UserInfoBean;

/**
 * 个人信息返回
 */
public class RespUserInfo extends BaseResp {

    @Expose
    @SerializedName("data")
    private UserInfoBean data;

    /**
     * Null when the reply has no "data" key.
     */
    public UserInfoBean getData() {
        return data;
    }
}

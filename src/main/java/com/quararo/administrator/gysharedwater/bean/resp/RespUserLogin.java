/*
 * Wraps the logged-in user that Gson parses from the user key into a UserLoginBean; the class has
 * no superclass besides Object.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.UserLoginBean;

/**
 * 用户登录返回
 */
public class RespUserLogin {

    @Expose
    @SerializedName("user")
    private UserLoginBean user;

    public UserLoginBean getUser() {
        return user;
    }

    public void setUser(UserLoginBean user) {
        this.user = user;
    }
}

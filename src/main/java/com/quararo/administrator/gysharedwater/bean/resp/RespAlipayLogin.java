/*
 * Reply carrying a single alipayLogin string read from JSON. It is stored and returned unchanged,
 * and is null if the reply lacks the field.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespAlipayLogin extends BaseResp {
    @SerializedName("alipayLogin")
    @Expose
    private String alipayLogin;
    
    public String getAlipayLogin() {
        return alipayLogin;
    }
    
    public void setAlipayLogin(String alipayLogin) {
        this.alipayLogin = alipayLogin;
    }
}

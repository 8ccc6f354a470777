/*
 * Transfer reply that adds an errCode to BaseResp. getErrCode returns 0 when the reply has no
 * errCode, so a missing code and a 0 read the same.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespAccountTransfer extends BaseResp {
    @Expose
    @SerializedName("errCode")
    private Integer errCode;
    
    public Integer getErrCode() {
        return errCode==null?0:errCode;
    }
    
    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }
}

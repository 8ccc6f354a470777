/*
 * Add-to-cart reply carrying the resulting cart product count. getCarProductNum returns 0 when the
 * field is absent, so callers can show it without a null check.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespAddShoppingCart extends BaseResp {
    //购物车数量
    @SerializedName("carProductNum")
    @Expose
    private Integer carProductNum;
    
    public Integer getCarProductNum() {
        return carProductNum==null?0:carProductNum;
    }
    
    public void setCarProductNum(Integer carProductNum) {
        this.carProductNum = carProductNum;
    }
}

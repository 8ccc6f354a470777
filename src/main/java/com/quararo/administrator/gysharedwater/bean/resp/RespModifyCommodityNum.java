/*
 * Reply to a quantity change giving the product count. getProductNum maps a missing productNum to
 * 0, so a missing count and a zero look the same.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespModifyCommodityNum extends BaseResp {
    //产品数量
    @SerializedName("productNum")
    @Expose
    private Integer productNum;
    
    public Integer getProductNum() {
        return productNum==null?0:productNum;
    }
    
    public void setProductNum(Integer productNum) {
        this.productNum = productNum;
    }
}

/*
 * Reply wrapping one AddressBean under the JSON key data. getData returns null when the reply has
 * no data field, so callers should check before use.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.AddressBean;

public class RespAddressDetail extends BaseResp {
    @Expose
    @SerializedName("data")
    private AddressBean data;
    
    public AddressBean getData() {
        return data;
    }
    
    public void setData(AddressBean data) {
        this.data = data;
    }
}

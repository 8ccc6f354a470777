package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.AddressBean;

import java.util.List;

/**
 * 收货地址列表返回. List of AddressBean under "list". It is null, not empty, when the key is missing.
 */
public class RespAddressList extends BaseResp {

    @Expose
    @SerializedName("list")
    private List<AddressBean> list;

    public List<AddressBean> getList() {
        return list;
    }
}

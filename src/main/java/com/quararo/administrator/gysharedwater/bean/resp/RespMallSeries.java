/*
 * Mall reply listing product series as MallSeriesBean items under the JSON key list. The list is
 * returned uncopied and is null when absent.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.MallSeriesBean;

import java.util.List;

//商城的商品系列
public class RespMallSeries extends BaseResp {
    @SerializedName("list")
    @Expose
    private List<MallSeriesBean> list;
    
    public List<MallSeriesBean> getList() {
        return list;
    }
    
    public void setList(List<MallSeriesBean> list) {
        this.list = list;
    }
}

package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderListBean;

import java.util.List;

/**
 * 预约订单列表返回. One page of ReserveOrderListBean under "list"; the server echoes the page it served in
 * pageNo, and totalPage tells whether more pages follow.
 */
public class RespReserveOrderList extends BaseResp {

    @Expose
    @SerializedName("list")
    private List<ReserveOrderListBean> list;

    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;

    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;

    /**
     * Null when the response has no list key.
     */
    public List<ReserveOrderListBean> getList() {
        return list;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    /**
     * pageNo 1 with totalPage 4 gives true, and pageNo 4 gives false. A null pageNo or a missing
     * totalPage also gives false.
     */
    public boolean isMore() {
        return pageNo != null && totalPage != null && pageNo < totalPage;
    }
}

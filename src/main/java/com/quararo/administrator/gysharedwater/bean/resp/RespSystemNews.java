/*
 * Carries one page of system notices with paging data; Gson fills dataList, pageNo, pageSize and
 * totalPage, and isMore compares the current page with the total to tell whether another page
 * exists.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.SystemNewsBean;

import java.util.List;

/**
 * 系统通知返回
 */
public class RespSystemNews extends BaseResp {

    @Expose
    @SerializedName("dataList")
    private List<SystemNewsBean> dataList;

    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;

    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;

    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;

    public List<SystemNewsBean> getDataList() {
        return dataList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * A null totalPage becomes 0, which makes isMore false when the server sends no page count.
     */
    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    /**
     * pageNo 1 with totalPage 3 gives true, pageNo 3 with totalPage 3 gives false; pageNo is
     * null-checked first because comparing a null Integer throws on unboxing.
     */
    public boolean isMore() {
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setDataList(List<SystemNewsBean> dataList) {
        this.dataList = dataList;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}

/*
 * Carries one page of transaction records together with two totals, sum0 and sum1, and paging data
 * parsed by Gson. The sum getters and getTotalPage turn null into 0, while pageNo, pageSize and
 * totalNum keep null. isMore compares pageNo with the defaulted totalPage to tell whether another
 * page exists.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.TransactionRecordBean;

import java.util.List;

/**
 * 交易记录返回
 */
public class RespTransactionRecord extends BaseResp {

    @Expose
    @SerializedName("list")
    private List<TransactionRecordBean> list;

    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;

    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;

    @Expose
    @SerializedName("sum0")
    private Double sum0;

    @Expose
    @SerializedName("sum1")
    private Double sum1;

    @Expose
    @SerializedName("totalNum")
    private Integer totalNum;

    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;

    public List<TransactionRecordBean> getList() {
        return list;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Returns 0.0 when sum0 is absent, so totals can be added or formatted without a null check;
     * getSum1 follows the same rule.
     */
    public Double getSum0() {
        return sum0 == null ? 0d : sum0;
    }

    public Double getSum1() {
        return sum1 == null ? 0d : sum1;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    /**
     * pageNo 4 with totalPage 5 gives true; pageNo 5 gives false; a null pageNo gives false
     * without being unboxed.
     */
    public boolean isMore() {
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setList(List<TransactionRecordBean> list) {
        this.list = list;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSum0(Double sum0) {
        this.sum0 = sum0;
    }

    public void setSum1(Double sum1) {
        this.sum1 = sum1;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}

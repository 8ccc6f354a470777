/*
 * Carries one page of team members with team counts and paging data parsed by Gson. teamNum and
 * totalPage default to 0 when absent, while totalNum, pageNo and pageSize stay null. isMore uses
 * pageNo and the defaulted totalPage to decide whether a later page remains.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.TeamMemberInfoBean;

import java.util.List;

/**
 * 团队成员信息返回
 */
public class RespTeamMember extends BaseResp {

    @Expose
    @SerializedName("list")
    private List<TeamMemberInfoBean> list;

    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;

    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;

    @Expose
    @SerializedName("teamNum")
    private Integer teamNum;

    @Expose
    @SerializedName("totalNum")
    private Integer totalNum;

    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;

    public List<TeamMemberInfoBean> getList() {
        return list;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * A missing teamNum reads as 0, so the count can be used without a null check.
     */
    public Integer getTeamNum() {
        return teamNum == null ? 0 : teamNum;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    /**
     * pageNo is checked for null before the comparison unboxes it; for example pageNo 2 with
     * totalPage 2 gives false, and a missing totalPage gives false for any pageNo.
     */
    public boolean isMore() {
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setList(List<TeamMemberInfoBean> list) {
        this.list = list;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTeamNum(Integer teamNum) {
        this.teamNum = teamNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}

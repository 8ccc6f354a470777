package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model under "data" of RespAgentStatu: whether the user already is a partner (代理).
 * ProcuratorActivity reads it to hide the payment once the user is one.
 */
public class AgentStatusBean {

    @Expose
    @SerializedName("agentFlag")
    private Integer agentFlag;// 代理标识，1 表示已是合伙人

    public Integer getAgentFlag() {
        return agentFlag;
    }

    public void setAgentFlag(Integer agentFlag) {
        this.agentFlag = agentFlag;
    }
}

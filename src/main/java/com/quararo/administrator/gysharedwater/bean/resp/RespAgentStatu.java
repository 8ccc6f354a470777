/*
 * Reply that wraps one AgentStatusBean under the JSON key data on top of BaseResp. No default is
 * supplied, so getData returns null when data is absent.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.AgentStatusBean;

public class RespAgentStatu extends BaseResp {
    @Expose
    @SerializedName("data")
    private AgentStatusBean data;
    
    public AgentStatusBean getData() {
        return data;
    }
    
    public void setData(AgentStatusBean data) {
        this.data = data;
    }
}

/*
 * Wraps the version information that Gson parses from the version key into a VersionBean;
 * getVersion returns null if the key is missing.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.VersionBean;

/**
 * 版本信息返回
 */
public class RespVersion extends BaseResp {

    @Expose
    @SerializedName("version")
    private VersionBean version;

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

}

package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 我的分享二维码返回: qrCode is the share link that the screen encodes into a QR image.
 */
public class RespMyQrCodeShare extends BaseResp {

    @Expose
    @SerializedName("qrCode")
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}

/*
 * Located-area reply giving province, city and county codes plus the combined Chinese
 * province-city-county name. The codes are boxed Longs with no default, so each getter may return
 * null.
 */
package com.quararo.administrator.gysharedwater.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 定位区域信息
 */

public class RespLocationAreaInfo extends BaseResp {
    //选中的城市区域码
    @SerializedName("cityCode")
    @Expose
    private Long cityCode;
    //选中的县区区域码
    @SerializedName("countyCode")
    @Expose
    private Long countyCode;
    
    //省市区中文名称拼接
    @SerializedName("pccName")
    @Expose
    private String pccName;
    //选中的省份区域码
    @SerializedName("provinceCode")
    @Expose
    private Long provinceCode;
    
    public Long getCityCode() {
        return cityCode;
    }
    
    public Long getCountyCode() {
        return countyCode;
    }
    
    /**
     * The name arrives as one joined string. This class neither builds it from the codes nor
     * splits it.
     */
    public String getPccName() {
        return pccName;
    }
    
    public Long getProvinceCode() {
        return provinceCode;
    }
    
    public void setCityCode(Long cityCode) {
        this.cityCode = cityCode;
    }
    
    public void setCountyCode(Long countyCode) {
        this.countyCode = countyCode;
    }
    
    public void setPccName(String pccName) {
        this.pccName = pccName;
    }
    
    public void setProvinceCode(Long provinceCode) {
        this.provinceCode = provinceCode;
    }
}

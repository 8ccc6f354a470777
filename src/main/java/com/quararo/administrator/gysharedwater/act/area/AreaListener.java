package com.quararo.administrator.gysharedwater.act.area;

import com.quararo.administrator.gysharedwater.bean.AreaBean;

/**
 * 选择地区的回调
 */

public interface AreaListener {
    /**
     * 移除最后一个地区
     */
    void removeLast();

    /**
     * 添加地区
     * @param areaBean 要添加的地区
     */
    void addArea(AreaBean areaBean);

    /**
     * 获取最大层级
     * @return 最大层级
     */
    int getLevel();

    /**
     * 完成获取数据并返回
     */
    void finishWithResult();

    /**
     *
     * @return 最后一个地区的adcode
     */
    Long getLastAdcode();

}

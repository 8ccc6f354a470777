/*
 * Hosts the area picker and holds the areas picked so far as a stack, one entry per level. The
 * fragments inside it push with addArea, pop with removeLast and read the last adcode to fetch the
 * next level. The optional "level" extra caps how deep picking goes. finishWithResult returns the
 * whole stack to the caller as a JSON array under "result" with RESULT_OK.
 */
package com.quararo.administrator.gysharedwater.act.area;

import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.shawbevframe.manager.AppManager;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragmentActivity;
import com.quararo.administrator.gysharedwater.bean.AreaBean;
import com.quararo.administrator.gysharedwater.json.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区域的界面
 */

public class AreaActivity extends BaseFragmentActivity implements AreaListener {

    private int maxLevel = Integer.MAX_VALUE; //最大的选择层级
    private List<AreaBean> areas = new ArrayList<>();

    @Override
    public void removeLast() {
        // Guarded so a pop on an empty stack, as when backing out of the first level, does
        // nothing.
        if (areas.size() > 0) {
            areas.remove(areas.size() - 1);
        }
    }

    @Override
    public void addArea(AreaBean areaBean) {
        areas.add(areaBean);
    }

    @Override
    public int getLevel() {
        return maxLevel;
    }

    @Override
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("result", GsonHelper.getInstance().toJson(areas));
        setResult(RESULT_OK, intent);
        AppManager.getInstance().finishTopActivity();
    }

    @Override
    public Long getLastAdcode() {
        // Null while nothing has been picked yet.
        Long adcode = null;
        if (areas.size() > 0) {
            adcode = areas.get(areas.size() - 1).getAdcode();
        }

        return adcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        StatusBarUtils.setTranslucent(this);

        Bundle intentBundle = getIntentBundle();
        if (intentBundle != null) {
            maxLevel = intentBundle.getInt("level", Integer.MAX_VALUE); //默认最大层级
        }
    }
}

/*
 * Binds CommodityEvaluateFragment's recycler view and refresh layout to the inflated layout. Both
 * lookups throw if the id is missing or the view has another type. unbind nulls the two fields and
 * its own target, so a second call finds no target and throws instead of running twice.
 */
package com.quararo.administrator.gysharedwater.act.mall.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;

public class CommodityEvaluateFragment_ViewBinding implements Unbinder {
    private CommodityEvaluateFragment target;

    public CommodityEvaluateFragment_ViewBinding(CommodityEvaluateFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommodityEvaluateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshView = null;
    }

}

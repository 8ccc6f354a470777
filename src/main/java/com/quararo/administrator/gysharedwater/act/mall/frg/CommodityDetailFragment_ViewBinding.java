/*
 * Binds CommodityDetailFragment's recycler view field to the inflated layout and clears it on
 * unbind. The lookup throws if the layout lacks that id. unbind throws if called a second time,
 * since the first call nulls its target reference.
 */
package com.quararo.administrator.gysharedwater.act.mall.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class CommodityDetailFragment_ViewBinding implements Unbinder {
    private CommodityDetailFragment target;

    public CommodityDetailFragment_ViewBinding(CommodityDetailFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommodityDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }

}

/*
 * Binds the fragment's recycler_view and refresh_view fields to views in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;

public class AllCommodityOrderFragment_ViewBinding implements Unbinder {
    private AllCommodityOrderFragment target;

    public AllCommodityOrderFragment_ViewBinding(AllCommodityOrderFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is of another type, naming the
        // field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AllCommodityOrderFragment target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshView = null;
    }
}

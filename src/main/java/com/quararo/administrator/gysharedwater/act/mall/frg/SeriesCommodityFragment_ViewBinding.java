/*
 * ButterKnife binding for SeriesCommodityFragment. It looks up the three required views by id and
 * assigns them to the fragment, and it attaches no click listeners.
 */
package com.quararo.administrator.gysharedwater.act.mall.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;

public class SeriesCommodityFragment_ViewBinding implements Unbinder {

    private SeriesCommodityFragment target;

    public SeriesCommodityFragment_ViewBinding(SeriesCommodityFragment target, View source) {
        this.target = target;

        target.txvSeriesName = Utils.findRequiredViewAsType(source, R.id.txv_series_name, "field 'txvSeriesName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    }

    /**
     * Clears the target first, so a second call throws; it then nulls the three fields.
     */
    @Override
    public void unbind() {
        SeriesCommodityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvSeriesName = null;
        target.recyclerView = null;
        target.refreshView = null;
    }
}

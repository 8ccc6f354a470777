/*
 * Wires the series-name TextView of a MallSeriesAdapter row holder: the constructor finds it by id
 * in the row and stores it in the holder, and unbind drops both the holder reference and the
 * field.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class MallSeriesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MallSeriesAdapter.ViewHolder target;

    public MallSeriesAdapter$ViewHolder_ViewBinding(MallSeriesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txvSeriesName = Utils.findRequiredViewAsType(source, R.id.txv_series_name, "field 'txvSeriesName'", TextView.class);
    }

    @Override
    public void unbind() {
        MallSeriesAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws here, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvSeriesName = null;
    }
}

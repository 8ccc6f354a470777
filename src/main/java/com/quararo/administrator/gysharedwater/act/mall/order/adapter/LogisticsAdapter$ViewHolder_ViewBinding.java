/*
 * Fills the time and info TextViews of one tracking row from its item view and nulls them again in
 * unbind. A second call to unbind throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class LogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LogisticsAdapter.ViewHolder target;

    public LogisticsAdapter$ViewHolder_ViewBinding(LogisticsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
        target.txvInfo = Utils.findRequiredViewAsType(source, R.id.txv_info, "field 'txvInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        LogisticsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, which makes a repeated unbind fail.
        this.target = null;

        target.txvTime = null;
        target.txvInfo = null;
    }
}

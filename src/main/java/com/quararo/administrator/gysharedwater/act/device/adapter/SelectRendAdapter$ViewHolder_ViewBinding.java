/*
 * Binds the text views of a SelectRendAdapter row onto its ViewHolder fields and clears them on
 * unbind. Each lookup fails at construction if its id is missing from the row layout or the view
 * is not a TextView. A second unbind throws because target was already nulled.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class SelectRendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectRendAdapter.  ViewHolder target;

    public SelectRendAdapter$ViewHolder_ViewBinding(SelectRendAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txvDeviceName = Utils.findRequiredViewAsType(source, R.id.txv_device_name, "field 'txvDeviceName'", TextView.class);
        target.txvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'txvPrice'", TextView.class);
        target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'txvOriginalPrice'", TextView.class);
        target.txvDepositPrice = Utils.findRequiredViewAsType(source, R.id.tv_deposit_price, "field 'txvDepositPrice'", TextView.class);
        target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectRendAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any later unbind call hit the check
        // above.
        this.target = null;

        target.txvDeviceName = null;
        target.txvPrice = null;
        target.txvOriginalPrice = null;
        target.txvDepositPrice = null;
        target.tvArrow = null;
    }
}

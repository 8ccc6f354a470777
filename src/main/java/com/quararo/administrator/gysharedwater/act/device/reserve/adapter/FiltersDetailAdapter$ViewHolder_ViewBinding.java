/*
 * Looks up the filter-name text view in a filters-detail row and stores it on the holder. unbind
 * clears that reference again so the holder no longer keeps the row view.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class FiltersDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FiltersDetailAdapter.ViewHolder target;

    public FiltersDetailAdapter$ViewHolder_ViewBinding(FiltersDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txvFilterName = Utils.findRequiredViewAsType(source, R.id.txv_filter_name, "field 'txvFilterName'", TextView.class);
    }

    @Override
    public void unbind() {
        FiltersDetailAdapter.ViewHolder target = this.target;
        // unbind may run once per binding: the first call nulls target, so a second call throws
        // instead of touching a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvFilterName = null;
    }
}

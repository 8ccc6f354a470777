/*
 * Wires up a filter row by finding the name and over-days text views and the checked image, and
 * storing them on the holder. Taps on the image are routed to the holder's onClick through a
 * debouncing listener. unbind reverses this: it nulls the holder fields and removes the click
 * listener, so the image view no longer calls into the holder.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ReserveFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReserveFilterAdapter.ViewHolder target;

    /**
     * Kept apart from the holder field so unbind can still detach the click listener after
     * target.imvFilterChecked has been nulled.
     */
    private View imvFilterCheckedView;

    public ReserveFilterAdapter$ViewHolder_ViewBinding(final ReserveFilterAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.txvFilterName = Utils.findRequiredViewAsType(source, R.id.txv_filter_name, "field 'txvFilterName'", TextView.class);
        target.txvOverDays = Utils.findRequiredViewAsType(source, R.id.txv_over_days, "field 'txvOverDays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imv_filter_checked, "field 'imvFilterChecked' and method 'onClick'");
        target.imvFilterChecked = Utils.castView(view, R.id.imv_filter_checked, "field 'imvFilterChecked'", ImageView.class);
        imvFilterCheckedView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread. A fast double tap therefore toggles the selection only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ReserveFilterAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvFilterName = null;
        target.txvOverDays = null;
        target.imvFilterChecked = null;

        // Removing the listener stops the anonymous class, which captures target, from keeping the
        // holder reachable through the view.
        imvFilterCheckedView.setOnClickListener(null);
        imvFilterCheckedView = null;
    }
}

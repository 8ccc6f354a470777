/*
 * ButterKnife view binding for ConfirmOrderFragment. The constructor finds each required view by
 * id inside the inflated layout, assigns it to the fragment's field and attaches click forwarding
 * to three views. unbind reverses all of this once, nulling the fields and removing the listeners.
 */
package com.quararo.administrator.gysharedwater.act.mall.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ConfirmOrderFragment_ViewBinding implements Unbinder {

    private ConfirmOrderFragment target;

    /**
     * Keeps the three clickable views so unbind can detach their listeners after the fragment's
     * fields are already null.
     */
    private View viewImvHeadLeft;
    private View viewRelSelectedAddress;
    private View viewTxvExchange;

    /**
     * Each findRequired call throws if the id is missing from source or the view has the wrong
     * type, so the layout must contain every bound id.
     */
    public ConfirmOrderFragment_ViewBinding(final ConfirmOrderFragment target, View source) {
        this.target = target;

        View view;
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        // Looks up the view untyped first so the same reference can be cast for the field and also
        // kept for listener removal.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewImvHeadLeft = view;
        // DebouncingOnClickListener suppresses rapid repeat taps; each listener forwards to the
        // fragment's onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        target.imvMoreIcon = Utils.findRequiredViewAsType(source, R.id.imv_more_icon, "field 'imvMoreIcon'", ImageView.class);
        target.imvAddressIcon = Utils.findRequiredViewAsType(source, R.id.imv_address_icon, "field 'imvAddressIcon'", ImageView.class);
        target.txvReceiver = Utils.findRequiredViewAsType(source, R.id.txv_receiver, "field 'txvReceiver'", TextView.class);
        target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
        target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_selected_address, "field 'relSelectedAddress' and method 'onClick'");
        target.relSelectedAddress = Utils.castView(view, R.id.rel_selected_address, "field 'relSelectedAddress'", RelativeLayout.class);
        viewRelSelectedAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.txvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.txv_delivery_method, "field 'txvDeliveryMethod'", TextView.class);
        target.txvTotalCommodityNum = Utils.findRequiredViewAsType(source, R.id.txv_total_commodity_num, "field 'txvTotalCommodityNum'", TextView.class);
        target.txvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.txv_total_integral, "field 'txvTotalIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_exchange, "field 'txvExchange' and method 'onClick'");
        target.txvExchange = Utils.castView(view, R.id.txv_exchange, "field 'txvExchange'", TextView.class);
        viewTxvExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the target first, so a second call throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        ConfirmOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.imvMoreIcon = null;
        target.imvAddressIcon = null;
        target.txvReceiver = null;
        target.txvPhone = null;
        target.txvAddress = null;
        target.relSelectedAddress = null;
        target.recyclerView = null;
        target.txvDeliveryMethod = null;
        target.txvTotalCommodityNum = null;
        target.txvTotalIntegral = null;
        target.txvExchange = null;

        // Removing the listeners drops the anonymous classes' captured reference to the fragment.
        viewImvHeadLeft.setOnClickListener(null);
        viewImvHeadLeft = null;
        viewRelSelectedAddress.setOnClickListener(null);
        viewRelSelectedAddress = null;
        viewTxvExchange.setOnClickListener(null);
        viewTxvExchange = null;
    }
}

/*
 * Wires a MobileDetailFragment to the views of an inflated layout and later undoes that wiring.
 * The constructor looks up each view by its R.id under the given source view, casts it and stores
 * it in the matching field of the target. For the head-left image, the head-right text and the pay
 * button, it also installs a click listener that forwards to target.onClick. unbind clears every
 * one of those fields and detaches the three listeners. The target reference is the shared state
 * that tells unbind whether the bindings are still live, so unbind may run only once per binding.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class MobileDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind sets it to null and uses that as
     * its already-cleared check.
     */
    private MobileDetailFragment target;

    /**
     * The three clickable views are kept here as plain View references so that unbind can still
     * remove their listeners after the target's typed fields have been nulled.
     */
    private View viewImvHeadLeft;
    private View viewTxvHeadRight;
    private View viewBtnPay;

    /**
     * source must be the root that contains every id below. Each lookup is required, so
     * ButterKnife throws if an id is absent or the view is not the expected class, and the
     * fragment is left with only the earlier fields set.
     */
    public MobileDetailFragment_ViewBinding(final MobileDetailFragment target, View source) {
        this.target = target;

        View view;
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        // For clickable views the raw view is fetched first, so the same instance can be cast into
        // the field and also given a listener. The description names both the field and the method
        // for ButterKnife's error message.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewImvHeadLeft = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap calls target.onClick once. The listener captures the final
        // constructor parameter, not this.target, so it keeps forwarding until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        // Unlike the other header text views, the head-right text is clickable. target.onClick
        // receives the clicked view, and its id is the only thing that tells the three sources
        // apart.
        view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
        target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        viewTxvHeadRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
        target.txvHint1 = Utils.findRequiredViewAsType(source, R.id.txv_hint1, "field 'txvHint1'", TextView.class);
        target.txvTechnician = Utils.findRequiredViewAsType(source, R.id.txv_technician, "field 'txvTechnician'", TextView.class);
        target.txvTechnicianPhone = Utils.findRequiredViewAsType(source, R.id.txv_technician_phone, "field 'txvTechnicianPhone'", TextView.class);
        target.relTechnician = Utils.findRequiredViewAsType(source, R.id.rel_technician, "field 'relTechnician'", RelativeLayout.class);
        target.txvDeviceName = Utils.findRequiredViewAsType(source, R.id.txv_device_name, "field 'txvDeviceName'", TextView.class);
        target.txvContacts = Utils.findRequiredViewAsType(source, R.id.txv_contacts, "field 'txvContacts'", TextView.class);
        target.txvContactsPhone = Utils.findRequiredViewAsType(source, R.id.txv_contacts_phone, "field 'txvContactsPhone'", TextView.class);
        target.txvReserveTime = Utils.findRequiredViewAsType(source, R.id.txv_reserve_time, "field 'txvReserveTime'", TextView.class);
        target.txvCurAddress = Utils.findRequiredViewAsType(source, R.id.txv_cur_address, "field 'txvCurAddress'", TextView.class);
        target.txvMobileAddress = Utils.findRequiredViewAsType(source, R.id.txv_mobile_address, "field 'txvMobileAddress'", TextView.class);
        target.txvMsg = Utils.findRequiredViewAsType(source, R.id.txv_msg, "field 'txvMsg'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
        // The pay button is the third and last view routed to target.onClick.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lilUnPay = Utils.findRequiredViewAsType(source, R.id.lil_un_pay, "field 'lilUnPay'", LinearLayout.class);
        target.txvFee = Utils.findRequiredViewAsType(source, R.id.txv_fee, "field 'txvFee'", TextView.class);
        target.txvFeeName = Utils.findRequiredViewAsType(source, R.id.txv_fee_name, "field 'txvFeeName'", TextView.class);
    }

    @Override
    public void unbind() {
        MobileDetailFragment target = this.target;
        // A second unbind call fails here, because the first call already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.txvState = null;
        target.txvHint1 = null;
        target.txvTechnician = null;
        target.txvTechnicianPhone = null;
        target.relTechnician = null;
        target.txvDeviceName = null;
        target.txvContacts = null;
        target.txvContactsPhone = null;
        target.txvReserveTime = null;
        target.txvCurAddress = null;
        target.txvMobileAddress = null;
        target.txvMsg = null;
        target.recyclerView = null;
        target.txvMoney = null;
        target.btnPay = null;
        target.lilUnPay = null;
        target.txvFee = null;
        target.txvFeeName = null;

        // Removing the listeners from the retained views stops the anonymous listeners, which hold
        // the fragment, from keeping it reachable through the view tree.
        viewImvHeadLeft.setOnClickListener(null);
        viewImvHeadLeft = null;
        viewTxvHeadRight.setOnClickListener(null);
        viewTxvHeadRight = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
    }
}

/*
 * Connects a fragment's inflated layout to its view fields and click handling. The constructor
 * looks up each view in source by resource id, casts it to the field's widget type and stores it
 * on the target. Three of those views also get debounced click listeners, and all three forward to
 * the target's single onClick. The clickable views are also kept here so that unbind can detach
 * their listeners later. unbind is meant to run once after construction; it clears every field it
 * set on the target, and a second call throws.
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

/**
 * Implements Unbinder so the fragment can keep the returned object and release every view
 * reference through one call.
 */
public class FilterDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind, so a null value means the bindings are already
     * released.
     */
    private FilterDetailFragment target;

    /**
     * Holds the clickable views separately from the target's fields so their listeners can still
     * be removed after those fields are nulled.
     */
    private View viewImvHeadLeft;
    private View viewTxvHeadRight;
    private View viewBtnPay;

    /**
     * Every lookup is required, so Butter Knife throws an IllegalStateException if source has no
     * view with a given id. The quoted description in each call names the field and appears in
     * that exception's message. The cast helpers fail in the same way when a view is not of the
     * expected class.
     */
    public FilterDetailFragment_ViewBinding(final FilterDetailFragment target, View source) {
        this.target = target;

        View view;
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        // The view is found first as a plain View and cast afterwards because the same instance is
        // needed both for the field and for attaching the click listener.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewImvHeadLeft = view;
        // DebouncingOnClickListener ignores a further click that arrives before it re-enables
        // itself on the main thread. This stops a quick double tap from reaching onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
        target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        viewTxvHeadRight = view;
        // This listener and the other two all call the same onClick, so the fragment has to tell
        // the source views apart by v, usually through its id.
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
        target.recyclerViewFilters = Utils.findRequiredViewAsType(source, R.id.recycler_view_filters, "field 'recyclerViewFilters'", RecyclerView.class);
        target.txvContacts = Utils.findRequiredViewAsType(source, R.id.txv_contacts, "field 'txvContacts'", TextView.class);
        target.txvContactsPhone = Utils.findRequiredViewAsType(source, R.id.txv_contacts_phone, "field 'txvContactsPhone'", TextView.class);
        target.txvReserveTime = Utils.findRequiredViewAsType(source, R.id.txv_reserve_time, "field 'txvReserveTime'", TextView.class);
        target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
        target.txvMsg = Utils.findRequiredViewAsType(source, R.id.txv_msg, "field 'txvMsg'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        viewBtnPay = view;
        // The pay button is debounced like the header views, so a fast double tap reaches onClick
        // only once.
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
        FilterDetailFragment target = this.target;
        // Guards against a second call, which would otherwise fail later on the already-nulled
        // listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above rejects any later call even though the rest of this
        // method goes on using the local copy.
        this.target = null;

        // Nulling the fields lets the fragment outlive its view hierarchy without holding on to
        // the old views.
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
        target.recyclerViewFilters = null;
        target.txvContacts = null;
        target.txvContactsPhone = null;
        target.txvReserveTime = null;
        target.txvAddress = null;
        target.txvMsg = null;
        target.recyclerView = null;
        target.txvMoney = null;
        target.btnPay = null;
        target.lilUnPay = null;
        target.txvFee = null;
        target.txvFeeName = null;

        // Each anonymous listener captured target, so removing the listeners breaks the views'
        // reference back to the fragment.
        viewImvHeadLeft.setOnClickListener(null);
        viewImvHeadLeft = null;
        viewTxvHeadRight.setOnClickListener(null);
        viewTxvHeadRight = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
    }
}

/*
 * Connects an InstallDetailFragment to the views under a given root view. The constructor looks up
 * each view by resource id, casts it to the widget type the field expects and stores it in that
 * field. Taps on the head-left image, the head-right text and the pay button are sent to the
 * fragment's onClick through debouncing listeners. unbind undoes this: it nulls every field the
 * constructor set, removes the three listeners and drops its own references. unbind may run only
 * once per binding, because a second call throws IllegalStateException.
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

public class InstallDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this object fills. The constructor sets it and unbind clears it, and
     * unbind uses a null value to detect that it has already run.
     */
    private InstallDetailFragment target;

    /**
     * The three views that received click listeners, kept so that unbind can remove those
     * listeners. The fragment's own fields for these views are nulled separately.
     */
    private View headLeftView;
    private View headRightView;
    private View payButtonView;

    public InstallDetailFragment_ViewBinding(final InstallDetailFragment target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. The quoted
        // text names the field in the exception the library throws when the view is missing or has
        // the wrong type, so a layout lacking any of these ids fails at bind time.
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        // Looked up once as a plain View so that the same instance is both cast into the field and
        // given the listener. The message names both the field and onClick because a missing view
        // breaks both.
        headLeftView = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(headLeftView, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        // The debouncing listener filters out rapid repeat taps before forwarding. The fragment's
        // single onClick tells the three views apart by their id.
        headLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        headRightView = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
        target.txvHeadRight = Utils.castView(headRightView, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        headRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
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
        target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
        target.txvMsg = Utils.findRequiredViewAsType(source, R.id.txv_msg, "field 'txvMsg'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
        payButtonView = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = Utils.castView(payButtonView, R.id.btn_pay, "field 'btnPay'", Button.class);
        payButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.lilUnPay = Utils.findRequiredViewAsType(source, R.id.lil_un_pay, "field 'lilUnPay'", LinearLayout.class);
        target.txvFee = Utils.findRequiredViewAsType(source, R.id.txv_fee, "field 'txvFee'", TextView.class);
        target.txvFeeName = Utils.findRequiredViewAsType(source, R.id.txv_fee_name, "field 'txvFeeName'", TextView.class);
        // The divider is stored as a plain View, with no cast.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.mTvMoneyOriginal = Utils.findRequiredViewAsType(source, R.id.txv_money_original, "field 'mTvMoneyOriginal'", TextView.class);
        target.mTvMoneyDesc = Utils.findRequiredViewAsType(source, R.id.txv_money_desc, "field 'mTvMoneyDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        InstallDetailFragment target = this.target;
        // Guards against a second unbind, or an unbind after the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call is caught by the check above.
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
        target.txvAddress = null;
        target.txvMsg = null;
        target.recyclerView = null;
        target.txvMoney = null;
        target.btnPay = null;
        target.lilUnPay = null;
        target.txvFee = null;
        target.txvFeeName = null;
        target.viewDivider = null;
        target.mTvMoneyOriginal = null;
        target.mTvMoneyDesc = null;

        // Removing the listeners matters because each anonymous listener captures target, so a
        // view that outlives the fragment would otherwise keep the fragment reachable.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
        headRightView.setOnClickListener(null);
        headRightView = null;
        payButtonView.setOnClickListener(null);
        payButtonView = null;
    }
}

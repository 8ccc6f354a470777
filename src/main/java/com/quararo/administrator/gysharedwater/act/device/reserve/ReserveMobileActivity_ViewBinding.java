/*
 * Wires a ReserveMobileActivity to its inflated layout through ButterKnife. The constructor looks
 * up every view by resource id under the given root, casts it to the declared widget type and
 * stores it in the activity's fields. It also attaches debouncing click listeners that forward to
 * the activity's single onClick method. The five clickable views are also remembered privately so
 * unbind can detach their listeners later. unbind clears both the activity fields and the
 * listeners, and calling it a second time throws.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ReserveMobileActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bound views; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private ReserveMobileActivity target;

    /**
     * Private references to each view that received a click listener, kept so unbind can still
     * remove the listener after the activity field has been cleared.
     */
    private View viewImvHeadLeft;
    private View viewLilTime;
    private View viewLilEquipment;
    private View viewLilMobileMachine;
    private View viewBtnSubmit;

    /**
     * Must run after the activity's content view exists, because every lookup is required: Utils
     * throws IllegalStateException naming the field from the quoted description if an id is
     * missing under source or the view has another type.
     */
    public ReserveMobileActivity_ViewBinding(final ReserveMobileActivity target, View source) {
        this.target = target;

        View view;
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        // Clickable views are first found as a plain View and then cast separately, so one
        // reference serves both the typed activity field and the listener bookkeeping.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewImvHeadLeft = view;
        // The listener captures the final target parameter rather than this.target, so it keeps
        // calling the activity until unbind removes it. DebouncingOnClickListener drops a click
        // that arrives while an earlier one is still pending, so a fast double tap reaches onClick
        // once. The activity's onClick receives all five sources and has to tell them apart from
        // the view it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        target.txvEquipment = Utils.findRequiredViewAsType(source, R.id.txv_equipment, "field 'txvEquipment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lil_equipment, "field 'lilEquipment' and method 'onClick'");
        target.lilEquipment = Utils.castView(view, R.id.lil_equipment, "field 'lilEquipment'", LinearLayout.class);
        viewLilEquipment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvReserveTime = Utils.findRequiredViewAsType(source, R.id.txv_reserve_time, "field 'txvReserveTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lil_time, "field 'lilTime' and method 'onClick'");
        target.lilTime = Utils.castView(view, R.id.lil_time, "field 'lilTime'", LinearLayout.class);
        viewLilTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Text inputs are bound as EditText only; this class installs no text listeners, so any
        // reading of their contents happens elsewhere.
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
        target.txvAddressHint = Utils.findRequiredViewAsType(source, R.id.txv_address_hint, "field 'txvAddressHint'", TextView.class);
        target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
        target.txvMobileMachine = Utils.findRequiredViewAsType(source, R.id.txv_mobile_machine, "field 'txvMobileMachine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lil_mobile_machine, "field 'lilMobileMachine' and method 'onClick'");
        target.lilMobileMachine = Utils.castView(view, R.id.lil_mobile_machine, "field 'lilMobileMachine'", LinearLayout.class);
        viewLilMobileMachine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvMobileHint = Utils.findRequiredViewAsType(source, R.id.txv_mobile_hint, "field 'txvMobileHint'", TextView.class);
        target.edtMobileAddress = Utils.findRequiredViewAsType(source, R.id.edt_mobile_address, "field 'edtMobileAddress'", EditText.class);
        target.txvFeeName = Utils.findRequiredViewAsType(source, R.id.txv_fee_name, "field 'txvFeeName'", TextView.class);
        target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
        target.edtServiceContent = Utils.findRequiredViewAsType(source, R.id.edt_service_content, "field 'edtServiceContent'", EditText.class);
        // The RecyclerView and NestedScrollView are only located here; this class sets no adapter
        // or scroll behavior on them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // The submit button is the last clickable view bound; like the others, its clicks reach
        // target.onClick rather than a dedicated method.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local before nulling the field lets the rest of the method clear
        // the activity's references while this binding already counts as released.
        ReserveMobileActivity target = this.target;
        // A second call fails here instead of dereferencing the listener views below, which the
        // first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view reference on the activity is dropped, so the activity holds no views from
        // this layout after unbinding.
        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.txvEquipment = null;
        target.lilEquipment = null;
        target.txvReserveTime = null;
        target.lilTime = null;
        target.edtName = null;
        target.edtMobile = null;
        target.txvAddressHint = null;
        target.txvAddress = null;
        target.txvMobileMachine = null;
        target.lilMobileMachine = null;
        target.txvMobileHint = null;
        target.edtMobileAddress = null;
        target.txvFeeName = null;
        target.txvMoney = null;
        target.edtServiceContent = null;
        target.recyclerView = null;
        target.lilContent = null;
        target.scrollView = null;
        target.btnSubmit = null;

        // Listeners are removed too, because each one captured the activity; without this, a
        // surviving view could still call onClick on an unbound activity.
        viewImvHeadLeft.setOnClickListener(null);
        viewImvHeadLeft = null;
        viewLilEquipment.setOnClickListener(null);
        viewLilEquipment = null;
        viewLilTime.setOnClickListener(null);
        viewLilTime = null;
        viewLilMobileMachine.setOnClickListener(null);
        viewLilMobileMachine = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}

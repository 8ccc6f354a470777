/*
 * Connects the annotated fields of StaffReturnDetailActivity to the views of a source view and
 * sends clicks on the back icon and the submit button to its onClick. Each lookup fails, naming
 * the quoted field, when the id is missing or the view has the wrong type. The two clickable views
 * are stored so that unbind can remove their listeners, and unbind clears every field and rejects
 * a second call.
 */
package com.quararo.administrator.gysharedwater.act.staff.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class StaffReturnDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. Set to null by unbind, which marks the bindings as released.
     */
    private StaffReturnDetailActivity target;

    /**
     * Held only so that unbind can detach this view's listener.
     */
    private View imvHeadLeftView;
    /**
     * Held only so that unbind can detach the submit button's listener.
     */
    private View btnSubmitView;

    public StaffReturnDetailActivity_ViewBinding(final StaffReturnDetailActivity target, View source) {
        this.target = target;

        View view;
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        // Looked up untyped first, because the same view receives both the typed field and a click
        // listener.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        imvHeadLeftView = view;
        // The debouncing listener ignores a second tap that comes before the first is handled, so
        // the confirm prompt does not open twice from one double tap.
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
        target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
        target.txvDeviceModel = Utils.findRequiredViewAsType(source, R.id.txv_device_model, "field 'txvDeviceModel'", TextView.class);
        target.txvReturnTime = Utils.findRequiredViewAsType(source, R.id.txv_return_time, "field 'txvReturnTime'", TextView.class);
        target.txvDeviceNo = Utils.findRequiredViewAsType(source, R.id.txv_device_no, "field 'txvDeviceNo'", TextView.class);
        target.txvReturnStaff = Utils.findRequiredViewAsType(source, R.id.txv_return_staff, "field 'txvReturnStaff'", TextView.class);
        target.txvInstallFee = Utils.findRequiredViewAsType(source, R.id.txv_install_fee, "field 'txvInstallFee'", TextView.class);
        target.txvDeductionAmount = Utils.findRequiredViewAsType(source, R.id.txv_deduction_amount, "field 'txvDeductionAmount'", TextView.class);
        target.txvDeductionMsg = Utils.findRequiredViewAsType(source, R.id.txv_deduction_msg, "field 'txvDeductionMsg'", TextView.class);
        // The description names both the field and the method that depend on this id.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // Routes to the same onClick as the back icon, which tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The image list is bound after the button. The order of lookups does not matter to the
        // activity.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Undoes the constructor so the activity stops holding its views.
     */
    @Override
    public void unbind() {
        StaffReturnDetailActivity target = this.target;
        // Rejects a repeated call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard still works if a later step throws.
        this.target = null;

        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.txvState = null;
        target.txvDeviceModel = null;
        target.txvReturnTime = null;
        target.txvDeviceNo = null;
        target.txvReturnStaff = null;
        target.txvInstallFee = null;
        target.txvDeductionAmount = null;
        target.txvDeductionMsg = null;
        target.btnSubmit = null;
        target.recyclerView = null;

        // Listeners are removed through the stored views, since the target fields are already
        // null.
        imvHeadLeftView.setOnClickListener(null);
        imvHeadLeftView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}

/*
 * Connects StaffInstallDetailActivity's view fields to the views under a given root and later
 * disconnects them. The constructor looks up each id, checks the view's type and stores the view
 * in the activity's field. The deal-with button and the header back image also get click listeners
 * that forward to the activity's onClick. unbind undoes this once: it clears the fields and
 * removes both listeners, and a second call throws.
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

public class StaffInstallDetailActivity_ViewBinding implements Unbinder {

    /**
     * Kept until unbind, which clears it first so that a later call finds null.
     */
    private StaffInstallDetailActivity target;

    /**
     * This field and the next keep the two clickable views so that unbind can remove the listeners
     * set on them.
     */
    private View btnDealWithView;
    private View imvHeadLeftView;

    public StaffInstallDetailActivity_ViewBinding(final StaffInstallDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field from the quoted text, when the id is
        // missing under source or the view has another type.
        target.txvContactsName = Utils.findRequiredViewAsType(source, R.id.txv_contacts_name, "field 'txvContactsName'", TextView.class);
        target.txvContactsPhone = Utils.findRequiredViewAsType(source, R.id.txv_contacts_phone, "field 'txvContactsPhone'", TextView.class);
        target.txvContactsAddress = Utils.findRequiredViewAsType(source, R.id.txv_contacts_address, "field 'txvContactsAddress'", TextView.class);
        target.txvDeviceName = Utils.findRequiredViewAsType(source, R.id.txv_device_name, "field 'txvDeviceName'", TextView.class);
        target.txvReserveTime = Utils.findRequiredViewAsType(source, R.id.txv_reserve_time, "field 'txvReserveTime'", TextView.class);
        target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
        target.txvMsg = Utils.findRequiredViewAsType(source, R.id.txv_msg, "field 'txvMsg'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Looked up as a plain View first so that one reference can be cast into the field, kept
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_deal_with, "field 'btnDealWith' and method 'onClick'");
        target.btnDealWith = Utils.castView(view, R.id.btn_deal_with, "field 'btnDealWith'", Button.class);
        btnDealWithView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, then passes the clicked view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        imvHeadLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // This is the same forwarding as for the button; onClick tells the two views apart
                // by id.
                target.onClick(clicked);
            }
        });
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    }

    @Override
    public void unbind() {
        StaffInstallDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.txvContactsName = null;
        target.txvContactsPhone = null;
        target.txvContactsAddress = null;
        target.txvDeviceName = null;
        target.txvReserveTime = null;
        target.txvState = null;
        target.txvMsg = null;
        target.recyclerView = null;
        target.btnDealWith = null;
        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;

        // Removing the listeners also frees the anonymous listeners, which hold the activity
        // through the captured target.
        btnDealWithView.setOnClickListener(null);
        btnDealWithView = null;
        imvHeadLeftView.setOnClickListener(null);
        imvHeadLeftView = null;
    }
}

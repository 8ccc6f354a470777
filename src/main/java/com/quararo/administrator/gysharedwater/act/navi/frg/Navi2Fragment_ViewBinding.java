/*
 * Connects Navi2Fragment's view fields to the inflated layout and routes clicks on three views to
 * its onClick. The constructor finds each view by id, checks its type and assigns it to the
 * fragment. unbind, called from onDestroyView, nulls the same fields and removes the click
 * listeners. A second call to unbind throws.
 */
package com.quararo.administrator.gysharedwater.act.navi.frg;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;

public class Navi2Fragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set to null in unbind, which is how a repeated unbind is
     * detected.
     */
    private Navi2Fragment target;

    /**
     * Clickable views are kept here so unbind can still remove their listeners after the
     * fragment's fields have been set to null.
     */
    private View viewTxvHeadRight;
    private View viewTxvScreen;
    private View viewBtnAddEquipment;

    public Navi2Fragment_ViewBinding(final Navi2Fragment target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the id to exist in the inflated layout with the listed type. A
        // missing or differently typed view fails at bind time, and the error message names the
        // quoted field.
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        // For a clickable view, the view is found once, cast to the field type, saved for unbind
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
        target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        viewTxvHeadRight = view;
        // The debouncing listener filters out rapid repeat taps before forwarding, so a quick
        // double tap does not open the target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvTypeName = Utils.findRequiredViewAsType(source, R.id.txv_type_name, "field 'txvTypeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_screen, "field 'txvScreen' and method 'onClick'");
        target.txvScreen = Utils.castView(view, R.id.txv_screen, "field 'txvScreen'", TextView.class);
        viewTxvScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        target.relScreen = Utils.findRequiredViewAsType(source, R.id.rel_screen, "field 'relScreen'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_equipment, "field 'btnAddEquipment' and method 'onClick'");
        target.btnAddEquipment = Utils.castView(view, R.id.btn_add_equipment, "field 'btnAddEquipment'", Button.class);
        viewBtnAddEquipment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.lilUnDataHint = Utils.findRequiredViewAsType(source, R.id.lil_un_data_hint, "field 'lilUnDataHint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Navi2Fragment target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so any later call is caught by the check above.
        this.target = null;

        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.txvTypeName = null;
        target.txvScreen = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.relScreen = null;
        target.btnAddEquipment = null;
        target.lilUnDataHint = null;

        // Removing the listeners drops the anonymous listeners that capture target, so these views
        // no longer reach back to the fragment.
        viewTxvHeadRight.setOnClickListener(null);
        viewTxvHeadRight = null;
        viewTxvScreen.setOnClickListener(null);
        viewTxvScreen = null;
        viewBtnAddEquipment.setOnClickListener(null);
        viewBtnAddEquipment = null;
    }
}

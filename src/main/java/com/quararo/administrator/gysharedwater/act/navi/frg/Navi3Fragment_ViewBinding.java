/*
 * Binds Navi3Fragment's view fields to the layout by id and forwards clicks on the phone view to
 * its onClick. unbind nulls those fields and removes the listener, and throws if it is called
 * twice.
 */
package com.quararo.administrator.gysharedwater.act.navi.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;

public class Navi3Fragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value here means the bindings were already released.
     */
    private Navi3Fragment target;

    /**
     * The only clickable view, kept so unbind can remove its listener after txvPhone has been set
     * to null.
     */
    private View viewTxvPhone;

    public Navi3Fragment_ViewBinding(final Navi3Fragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if the id is missing or the view has a different
        // type, and the message names the field.
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_phone, "field 'txvPhone' and method 'onClick'");
        target.txvPhone = Utils.castView(view, R.id.txv_phone, "field 'txvPhone'", TextView.class);
        viewTxvPhone = view;
        // The debouncing listener filters out rapid repeat taps, so a quick double tap does not
        // start two dial attempts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.lilHead = Utils.findRequiredViewAsType(source, R.id.lil_head, "field 'lilHead'", LinearLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        Navi3Fragment target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.txvPhone = null;
        target.recyclerView = null;
        target.lilHead = null;
        target.refreshView = null;

        // Removing the listener drops the anonymous listener that captures target, so the view no
        // longer holds the fragment.
        viewTxvPhone.setOnClickListener(null);
        viewTxvPhone = null;
    }
}

/*
 * Wires NewsManagerActivity's view fields to views in source. Clicks on the left header title, the
 * right header text and the delete button go to the activity's onClick(View), each through a
 * DebouncingOnClickListener that drops a second click arriving before the first one has been
 * re-enabled on the main thread. The three clickable views are also kept in this binding's own
 * fields, so unbind can remove their listeners after nulling the activity's fields. Calling unbind
 * a second time throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;

public class NewsManagerActivity_ViewBinding implements Unbinder {
    private NewsManagerActivity target;

    private View txvHeadLeftTitleView;
    private View txvHeadRightView;
    private View btnDeleteView;

    /**
     * Every lookup is required, so a layout that lacks one of these ids, or holds a view of
     * another type there, makes Utils throw IllegalStateException while the activity is being
     * bound.
     */
    public NewsManagerActivity_ViewBinding(final NewsManagerActivity target, View source) {
        this.target = target;

        View view;
        target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        // Fetched untyped so the same View fills the activity field and stays here for unbind.
        view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
        target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        txvHeadLeftTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same target.onClick, which switches on the clicked
                // view's id.
                target.onClick(v);
            }
        });
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
        target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        txvHeadRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the cleared-state check and the nulling of this.target happen before
        // any field is cleared.
        NewsManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.relHead = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.btnDelete = null;

        // Each listener captures the activity, so removing them means the views no longer reach it
        // after unbind.
        txvHeadLeftTitleView.setOnClickListener(null);
        txvHeadLeftTitleView = null;
        txvHeadRightView.setOnClickListener(null);
        txvHeadRightView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}

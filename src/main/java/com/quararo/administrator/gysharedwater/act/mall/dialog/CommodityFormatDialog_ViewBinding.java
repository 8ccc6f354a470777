/*
 * Connects CommodityFormatDialog's annotated fields and its click handler to the views of an
 * inflated layout. The constructor finds each view by id, failing if one is missing or of the
 * wrong type, and routes the three buttons to the dialog's onClick. unbind reverses all of it, and
 * only once.
 */
package com.quararo.administrator.gysharedwater.act.mall.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class CommodityFormatDialog_ViewBinding implements Unbinder {
    private CommodityFormatDialog target;

    /**
     * These views are kept so unbind can detach the click listeners from the same views they were
     * attached to.
     */
    private View btnAddCartView;
    private View btnExchangeView;
    private View imbCloseView;

    public CommodityFormatDialog_ViewBinding(final CommodityFormatDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source, so the layout must contain
        // all nine views.
        target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
        target.relIntegral = Utils.findRequiredViewAsType(source, R.id.rel_integral, "field 'relIntegral'", RelativeLayout.class);
        target.txvFormat = Utils.findRequiredViewAsType(source, R.id.txv_format, "field 'txvFormat'", TextView.class);
        target.relFormat = Utils.findRequiredViewAsType(source, R.id.rel_format, "field 'relFormat'", RelativeLayout.class);
        target.imvFormatImg = Utils.findRequiredViewAsType(source, R.id.imv_format_img, "field 'imvFormatImg'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onClick'");
        target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
        btnAddCartView = view;
        // The debouncing listener suppresses a second click delivered in quick succession, so a
        // double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onClick'");
        target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
        btnExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });

        view = Utils.findRequiredView(source, R.id.imb_close, "field 'imbClose' and method 'onClick'");
        target.imbClose = Utils.castView(view, R.id.imb_close, "field 'imbClose'", ImageButton.class);
        imbCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, so the dialog must unbind exactly
        // once per bind, as its onDestroyView does.
        CommodityFormatDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the dialog from holding on to views of a destroyed layout.
        target.txvIntegral = null;
        target.relIntegral = null;
        target.txvFormat = null;
        target.relFormat = null;
        target.imvFormatImg = null;
        target.recyclerView = null;
        target.btnAddCart = null;
        target.btnExchange = null;
        target.imbClose = null;

        // Removing the listeners drops the references the anonymous listeners hold to the dialog.
        btnAddCartView.setOnClickListener(null);
        btnAddCartView = null;
        btnExchangeView.setOnClickListener(null);
        btnExchangeView = null;
        imbCloseView.setOnClickListener(null);
        imbCloseView = null;
    }

}

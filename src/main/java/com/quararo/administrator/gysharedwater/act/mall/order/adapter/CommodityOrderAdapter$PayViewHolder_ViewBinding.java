/*
 * Wires a PayViewHolder to its order row. The constructor resolves the summary text views and the
 * product list container inside the source view into the holder's fields. It then gives the pay
 * and cancel buttons debouncing listeners that both forward to the holder's single onClick, which
 * tells them apart by view id. unbind runs once: it clears the holder's fields, detaches both
 * listeners and drops the kept view references; calling it again throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class CommodityOrderAdapter$PayViewHolder_ViewBinding implements Unbinder {
  private CommodityOrderAdapter.PayViewHolder target;

  /**
   * viewPay and viewOrderCancel keep the clickable views so unbind can remove their listeners
   * after the holder's fields are nulled.
   */
  private View viewPay;

  private View viewOrderCancel;

  public CommodityOrderAdapter$PayViewHolder_ViewBinding(final CommodityOrderAdapter.PayViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txvSeriesName = Utils.findRequiredViewAsType(source, R.id.txv_series_name, "field 'txvSeriesName'", TextView.class);
    target.txvCommodityStatus = Utils.findRequiredViewAsType(source, R.id.txv_commodity_status, "field 'txvCommodityStatus'", TextView.class);
    target.lilCommodityList = Utils.findRequiredViewAsType(source, R.id.lil_commodity_list, "field 'lilCommodityList'", LinearLayout.class);
    target.txvCommodityNum = Utils.findRequiredViewAsType(source, R.id.txv_commodity_num, "field 'txvCommodityNum'", TextView.class);
    target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
    // The local view is reused: it holds the pay button first and then the cancel button, and each
    // listener is set before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.txv_pay, "field 'txvPay' and method 'onClick'");
    target.txvPay = Utils.castView(view, R.id.txv_pay, "field 'txvPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_order_cancel, "field 'txvOrderCancel' and method 'onClick'");
    target.txvOrderCancel = Utils.castView(view, R.id.txv_order_cancel, "field 'txvOrderCancel'", TextView.class);
    viewOrderCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityOrderAdapter.PayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvSeriesName = null;
    target.txvCommodityStatus = null;
    target.lilCommodityList = null;
    target.txvCommodityNum = null;
    target.txvIntegral = null;
    target.txvPay = null;
    target.txvOrderCancel = null;

    // Removing the listeners stops later taps from reaching a holder whose fields are already
    // null.
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewOrderCancel.setOnClickListener(null);
    viewOrderCancel = null;
  }
}

/*
 * Connects a ReceiveViewHolder to its row. The constructor resolves the order summary views and
 * the product list container. It then hooks the logistics and confirm-receive buttons to
 * debouncing listeners that both call the holder's onClick, which branches on view id. unbind
 * clears everything it set and can run only once; a repeat throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class CommodityOrderAdapter$ReceiveViewHolder_ViewBinding implements Unbinder {
  private CommodityOrderAdapter.ReceiveViewHolder target;

  /**
   * viewLogistics and viewConfirmReceive hold the two clickable views so their listeners can be
   * removed in unbind after the holder's own fields are nulled.
   */
  private View viewLogistics;

  private View viewConfirmReceive;

  public CommodityOrderAdapter$ReceiveViewHolder_ViewBinding(
      final CommodityOrderAdapter.ReceiveViewHolder target, View source) {
    this.target = target;

    View view;
    target.txvSeriesName = Utils.findRequiredViewAsType(source, R.id.txv_series_name, "field 'txvSeriesName'", TextView.class);
    target.txvCommodityStatus = Utils.findRequiredViewAsType(source, R.id.txv_commodity_status, "field 'txvCommodityStatus'", TextView.class);
    target.lilCommodityList = Utils.findRequiredViewAsType(source, R.id.lil_commodity_list, "field 'lilCommodityList'", LinearLayout.class);
    target.txvCommodityNum = Utils.findRequiredViewAsType(source, R.id.txv_commodity_num, "field 'txvCommodityNum'", TextView.class);
    target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
    // Each button is found as a plain View first so the same reference can be stored for
    // unbinding, then cast to TextView for the holder; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.txv_logistics, "field 'txvLogistics' and method 'onClick'");
    target.txvLogistics = Utils.castView(view, R.id.txv_logistics, "field 'txvLogistics'", TextView.class);
    viewLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_confirm_receive, "field 'txvConfirmReceive' and method 'onClick'");
    target.txvConfirmReceive = Utils.castView(view, R.id.txv_confirm_receive, "field 'txvConfirmReceive'", TextView.class);
    viewConfirmReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityOrderAdapter.ReceiveViewHolder target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so only the first
    // unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvSeriesName = null;
    target.txvCommodityStatus = null;
    target.lilCommodityList = null;
    target.txvCommodityNum = null;
    target.txvIntegral = null;
    target.txvLogistics = null;
    target.txvConfirmReceive = null;

    viewLogistics.setOnClickListener(null);
    viewLogistics = null;
    viewConfirmReceive.setOnClickListener(null);
    viewConfirmReceive = null;
  }
}

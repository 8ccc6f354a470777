/*
 * Binds a SendViewHolder to its row. It looks up the series name, status, product list, count and
 * integral views plus the detail button, and routes detail taps through a debouncing listener into
 * the holder's onClick. unbind nulls those fields, removes the listener and can run only once
 * before it throws.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class CommodityOrderAdapter$SendViewHolder_ViewBinding implements Unbinder {
  private CommodityOrderAdapter.SendViewHolder target;

  /**
   * Kept so unbind can detach the listener from the detail button even after the holder's
   * txvDetail is cleared.
   */
  private View viewDetail;

  public CommodityOrderAdapter$SendViewHolder_ViewBinding(
      final CommodityOrderAdapter.SendViewHolder target, View source) {
    this.target = target;

    View view;
    target.txvSeriesName = Utils.findRequiredViewAsType(source, R.id.txv_series_name, "field 'txvSeriesName'", TextView.class);
    target.txvCommodityStatus = Utils.findRequiredViewAsType(source, R.id.txv_commodity_status, "field 'txvCommodityStatus'", TextView.class);
    target.lilCommodityList = Utils.findRequiredViewAsType(source, R.id.lil_commodity_list, "field 'lilCommodityList'", LinearLayout.class);
    target.txvCommodityNum = Utils.findRequiredViewAsType(source, R.id.txv_commodity_num, "field 'txvCommodityNum'", TextView.class);
    target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_detail, "field 'txvDetail' and method 'onClick'");
    target.txvDetail = Utils.castView(view, R.id.txv_detail, "field 'txvDetail'", TextView.class);
    viewDetail = view;
    // The listener captures the final target parameter, not the field, so it keeps calling the
    // holder until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityOrderAdapter.SendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvSeriesName = null;
    target.txvCommodityStatus = null;
    target.lilCommodityList = null;
    target.txvCommodityNum = null;
    target.txvIntegral = null;
    target.txvDetail = null;

    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}

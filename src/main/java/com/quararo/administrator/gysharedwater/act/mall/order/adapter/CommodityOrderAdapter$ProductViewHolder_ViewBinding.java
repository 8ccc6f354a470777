/*
 * Fills a ProductViewHolder's five fields with the image view and four text views found in one
 * inflated product row. No click handling is attached, so unbind only clears those fields and
 * marks itself unbound; a second unbind throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class CommodityOrderAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private CommodityOrderAdapter.ProductViewHolder target;

  public CommodityOrderAdapter$ProductViewHolder_ViewBinding(
      CommodityOrderAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout, so a layout without all five
    // views fails here at construction rather than later.
    target.imvCommodityImg = Utils.findRequiredViewAsType(source, R.id.imv_commodity_img, "field 'imvCommodityImg'", ImageView.class);
    target.txvCommodityName = Utils.findRequiredViewAsType(source, R.id.txv_commodity_name, "field 'txvCommodityName'", TextView.class);
    target.txvCommodityFormat = Utils.findRequiredViewAsType(source, R.id.txv_commodity_format, "field 'txvCommodityFormat'", TextView.class);
    target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
    target.txvCommodityNum = Utils.findRequiredViewAsType(source, R.id.txv_commodity_num, "field 'txvCommodityNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommodityOrderAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvCommodityImg = null;
    target.txvCommodityName = null;
    target.txvCommodityFormat = null;
    target.txvIntegral = null;
    target.txvCommodityNum = null;
  }
}

/*
 * Binds the image, name and integral views of a CommodityAdapter row to its holder fields. unbind
 * nulls the holder reference and the three fields, and a second unbind throws.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class CommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityAdapter.ViewHolder holder;

  /**
   * Each lookup fails with its field description if the row layout lacks the view or its type
   * differs.
   */
  public CommodityAdapter$ViewHolder_ViewBinding(CommodityAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.imvCommodityImg = Utils.findRequiredViewAsType(source, R.id.imv_commodity_img, "field 'imvCommodityImg'", ImageView.class);
    holder.txvCommodityName = Utils.findRequiredViewAsType(source, R.id.txv_commodity_name, "field 'txvCommodityName'", TextView.class);
    holder.txvCommodityInter = Utils.findRequiredViewAsType(source, R.id.txv_commodity_inter, "field 'txvCommodityInter'", TextView.class);
  }

  /**
   * The holder reference is cleared first, so the guard rejects any later call.
   */
  @Override
  public void unbind() {
    CommodityAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imvCommodityImg = null;
    holder.txvCommodityName = null;
    holder.txvCommodityInter = null;
  }
}

/*
 * Binds the format item's single TextView to its ViewHolder field, and unbind() clears that field
 * again; a second unbind() throws.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class CommodityFormatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityFormatAdapter.ViewHolder target;

  public CommodityFormatAdapter$ViewHolder_ViewBinding(CommodityFormatAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so a row layout without this id throws, naming the field in the
    // message.
    target.txvFormat = Utils.findRequiredViewAsType(source, R.id.txv_format, "field 'txvFormat'", TextView.class);
  }

  @Override
  public void unbind() {
    CommodityFormatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvFormat = null;
  }
}

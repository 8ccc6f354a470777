/*
 * Binds the evaluation row's views to the adapter's ViewHolder fields and clears them again. The
 * constructor looks up each required view by id from the inflated row, and unbind() nulls the same
 * fields. One instance serves one holder, and unbind() may run only once.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class CommodityEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityEvaluateAdapter.ViewHolder target;

  /**
   * Every lookup is required: if the row layout lacks an id or the view has another type,
   * ButterKnife throws, and the quoted field name in the message says which one failed.
   */
  public CommodityEvaluateAdapter$ViewHolder_ViewBinding(CommodityEvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imvUserImg = Utils.findRequiredViewAsType(source, R.id.imv_user_img, "field 'imvUserImg'", ImageView.class);
    target.txvUserName = Utils.findRequiredViewAsType(source, R.id.txv_user_name, "field 'txvUserName'", TextView.class);
    target.txvEvaluate = Utils.findRequiredViewAsType(source, R.id.txv_evaluate, "field 'txvEvaluate'", TextView.class);
    target.txvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.txv_evaluate_time, "field 'txvEvaluateTime'", TextView.class);
    target.txvCommodityFormat = Utils.findRequiredViewAsType(source, R.id.txv_commodity_format, "field 'txvCommodityFormat'", TextView.class);
    target.lilImg = Utils.findRequiredViewAsType(source, R.id.lil_img, "field 'lilImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommodityEvaluateAdapter.ViewHolder target = this.target;
    // A second unbind() fails fast here instead of quietly nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvUserImg = null;
    target.txvUserName = null;
    target.txvEvaluate = null;
    target.txvEvaluateTime = null;
    target.txvCommodityFormat = null;
    target.lilImg = null;
  }
}

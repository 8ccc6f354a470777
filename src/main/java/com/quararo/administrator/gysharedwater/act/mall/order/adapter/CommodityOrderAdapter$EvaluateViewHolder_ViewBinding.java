/*
 * Connects an EvaluateViewHolder to its inflated row. The constructor looks up five display views
 * and the evaluate button inside the source view and stores them in the holder's fields. Taps on
 * the button go through a debouncing listener, which drops rapid repeated taps, to the holder's
 * onClick. unbind undoes this once by clearing the holder's fields and the button's listener; a
 * second call throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class CommodityOrderAdapter$EvaluateViewHolder_ViewBinding implements Unbinder {
  private CommodityOrderAdapter.EvaluateViewHolder target;

  /**
   * Kept apart from the holder's txvEvaluate so unbind can still detach the listener after that
   * field has been cleared.
   */
  private View viewEvaluate;

  public CommodityOrderAdapter$EvaluateViewHolder_ViewBinding(
      final CommodityOrderAdapter.EvaluateViewHolder target, View source) {
    this.target = target;

    View view;
    target.imvCommodityImg = Utils.findRequiredViewAsType(source, R.id.imv_commodity_img, "field 'imvCommodityImg'", ImageView.class);
    target.txvCommodityName = Utils.findRequiredViewAsType(source, R.id.txv_commodity_name, "field 'txvCommodityName'", TextView.class);
    target.txvCommodityFormat = Utils.findRequiredViewAsType(source, R.id.txv_commodity_format, "field 'txvCommodityFormat'", TextView.class);
    target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
    target.txvCommodityNum = Utils.findRequiredViewAsType(source, R.id.txv_commodity_num, "field 'txvCommodityNum'", TextView.class);
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.txv_evaluate, "field 'txvEvaluate' and method 'onClick'");
    target.txvEvaluate = Utils.castView(view, R.id.txv_evaluate, "field 'txvEvaluate'", TextView.class);
    viewEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityOrderAdapter.EvaluateViewHolder target = this.target;
    // A null target marks an instance that is already unbound, so a repeat call fails at once
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvCommodityImg = null;
    target.txvCommodityName = null;
    target.txvCommodityFormat = null;
    target.txvIntegral = null;
    target.txvCommodityNum = null;
    target.txvEvaluate = null;

    viewEvaluate.setOnClickListener(null);
    viewEvaluate = null;
  }
}

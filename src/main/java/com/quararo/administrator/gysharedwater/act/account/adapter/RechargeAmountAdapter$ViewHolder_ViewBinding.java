/*
 * Links the amount text and its container layout in one recharge-amount row to the holder's
 * fields, and clears both references again in unbind.
 */
package com.quararo.administrator.gysharedwater.act.account.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class RechargeAmountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeAmountAdapter.ViewHolder target;

  public RechargeAmountAdapter$ViewHolder_ViewBinding(RechargeAmountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txvAmount = Utils.findRequiredViewAsType(source, R.id.txv_amount, "field 'txvAmount'", TextView.class);
    target.relRechargeAmount = Utils.findRequiredViewAsType(source, R.id.rel_recharge_amount, "field 'relRechargeAmount'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RechargeAmountAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; the target is cleared before the fields, so repeat calls
    // always throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvAmount = null;
    target.relRechargeAmount = null;
  }
}

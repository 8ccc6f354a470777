/*
 * Attaches the rule text view of an IntegralRuleAdapter.ViewHolder by looking up txv_table_rule in
 * the row view, and detaches it again in unbind.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.controls.AlignAtTextView;
import com.quararo.administrator.gysharedwater.R;

public class IntegralRuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralRuleAdapter.ViewHolder target;

  public IntegralRuleAdapter$ViewHolder_ViewBinding(IntegralRuleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txvTableRule = Utils.findRequiredViewAsType(source, R.id.txv_table_rule, "field 'txvTableRule'", AlignAtTextView.class);
  }

  @Override
  public void unbind() {
    IntegralRuleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTableRule = null;
  }
}

/*
 * Fills a display cell's label from its item view and clears it on unbind; unbind throws if called
 * a second time.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ShowPwdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowPwdAdapter.ViewHolder target;

  public ShowPwdAdapter$ViewHolder_ViewBinding(ShowPwdAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the item layout lacks the label view.
    target.txvPwd = Utils.findRequiredViewAsType(source, R.id.txv_pwd, "field 'txvPwd'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowPwdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvPwd = null;
  }
}

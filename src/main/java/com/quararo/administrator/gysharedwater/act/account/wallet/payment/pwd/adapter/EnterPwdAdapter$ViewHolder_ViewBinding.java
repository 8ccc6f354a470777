/*
 * Fills a keypad ViewHolder's digit label and delete icon from its item view and clears both
 * fields on unbind; a second unbind throws because the first one nulls target.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class EnterPwdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnterPwdAdapter.ViewHolder target;

  public EnterPwdAdapter$ViewHolder_ViewBinding(EnterPwdAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the item layout lacks either view.
    target.txvPwd = Utils.findRequiredViewAsType(source, R.id.txv_pwd, "field 'txvPwd'", TextView.class);
    target.imvDelete = Utils.findRequiredViewAsType(source, R.id.imv_delete, "field 'imvDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    EnterPwdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvPwd = null;
    target.imvDelete = null;
  }
}

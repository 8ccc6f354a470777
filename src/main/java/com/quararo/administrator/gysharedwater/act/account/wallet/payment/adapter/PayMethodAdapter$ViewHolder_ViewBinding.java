/*
 * Binds and clears the single label field of a PayMethodAdapter row holder. The constructor fills
 * txvPaymentMethod from the row view by id and throws when that id is not in the row layout.
 * unbind nulls the field. Because target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class PayMethodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayMethodAdapter.ViewHolder target;

  @UiThread
  public PayMethodAdapter$ViewHolder_ViewBinding(PayMethodAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.txv_payment_method, "field 'txvPaymentMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvPaymentMethod = null;
  }
}

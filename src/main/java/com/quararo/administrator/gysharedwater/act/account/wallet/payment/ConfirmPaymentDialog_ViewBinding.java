/*
 * Connects ConfirmPaymentDialog's annotated view fields and its onClick handler to a given view
 * tree, and undoes that wiring on unbind. The constructor looks up each view by id and stores it
 * in the dialog's field. Taps on the close and pay views are routed through a debouncing listener
 * to ConfirmPaymentDialog.onClick. The two clickable views are kept here so that unbind can detach
 * their listeners after the dialog's fields are cleared.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ConfirmPaymentDialog_ViewBinding implements Unbinder {
  private ConfirmPaymentDialog target;

  private View viewBtnPay;

  private View viewImvClose;

  @UiThread
  public ConfirmPaymentDialog_ViewBinding(final ConfirmPaymentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is not in the layout, so a
    // layout without any one of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onClick'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageButton.class);
    viewImvClose = view;
    // The debouncing wrapper drops a tap that comes right after the previous one, so a quick
    // double tap on close or pay reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvPayCount = Utils.findRequiredViewAsType(source, R.id.txv_pay_count, "field 'txvPayCount'", TextView.class);
    target.txvRechargeWay = Utils.findRequiredViewAsType(source, R.id.txv_recharge_way, "field 'txvRechargeWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvOrderInfo = Utils.findRequiredViewAsType(source, R.id.txv_order_info, "field 'txvOrderInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPaymentDialog target = this.target;
    // target is cleared before the fields are, so a second unbind stops at this check instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.txvPayCount = null;
    target.txvRechargeWay = null;
    target.btnPay = null;
    target.txvOrderInfo = null;

    // Removing the listeners stops the kept views from calling back into a dialog whose fields are
    // already null.
    viewImvClose.setOnClickListener(null);
    viewImvClose = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}

/*
 * Binds six views of the dialog's layout to its fields and sends clicks on the close icon, the
 * pay-method text and the pay button to the dialog's onClick. unbind() nulls all six fields and
 * then detaches the three click listeners. It may run only once.
 */
package com.quararo.administrator.gysharedwater.act.device.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class RenewLeaseDialog_ViewBinding implements Unbinder {
  private RenewLeaseDialog target;

  /**
   * References to the three clickable views, kept only so that unbind() can remove their
   * listeners.
   */
  private View viewImvClose;

  private View viewTxvPayMethod;

  private View viewBtnAlipay;

  public RenewLeaseDialog_ViewBinding(final RenewLeaseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks that the view matches
    // the field's type.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onClick'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
    viewImvClose = view;
    // The same debounced forwarding is installed on each clickable view, and onClick tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views have no click handling, so lookup and cast happen in one step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_pay_method, "field 'txvPayMethod' and method 'onClick'");
    target.txvPayMethod = Utils.castView(view, R.id.txv_pay_method, "field 'txvPayMethod'", TextView.class);
    viewTxvPayMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onClick'");
    target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", Button.class);
    viewBtnAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RenewLeaseDialog target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.recyclerView = null;
    target.txvSellPrice = null;
    target.txvOriginalPrice = null;
    target.txvPayMethod = null;
    target.btnAlipay = null;

    // Removing the listeners stops the views from holding the anonymous classes that refer to the
    // dialog.
    viewImvClose.setOnClickListener(null);
    viewImvClose = null;
    viewTxvPayMethod.setOnClickListener(null);
    viewTxvPayMethod = null;
    viewBtnAlipay.setOnClickListener(null);
    viewBtnAlipay = null;
  }
}

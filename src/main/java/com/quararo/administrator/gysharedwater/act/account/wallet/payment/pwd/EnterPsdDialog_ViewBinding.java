/*
 * Binds EnterPsdDialog's four view fields from the inflated layout and routes taps on the Cancel
 * and Confirm views to the dialog's onClick. The constructor does the lookups and attaches the
 * click listeners; unbind clears the fields and listeners and may run only once.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class EnterPsdDialog_ViewBinding implements Unbinder {
  private EnterPsdDialog target;

  /**
   * Kept so unbind can detach the click listener from the exact view it was set on.
   */
  private View txvCancelView;

  private View txvConfirmView;

  public EnterPsdDialog_ViewBinding(final EnterPsdDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent or of the wrong type, so a layout
    // missing any of these views fails at bind time.
    target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.recycler_view_show, "field 'recyclerViewShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txv_cancel, "field 'txvCancel' and method 'onClick'");
    target.txvCancel = Utils.castView(view, R.id.txv_cancel, "field 'txvCancel'", TextView.class);
    txvCancelView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap on Cancel
    // reports once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
    target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
    txvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewEnter = Utils.findRequiredViewAsType(source, R.id.recycler_view_enter, "field 'recyclerViewEnter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnterPsdDialog target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewShow = null;
    target.txvCancel = null;
    target.txvConfirm = null;
    target.recyclerViewEnter = null;

    txvCancelView.setOnClickListener(null);
    txvCancelView = null;
    txvConfirmView.setOnClickListener(null);
    txvConfirmView = null;
  }
}

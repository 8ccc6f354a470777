/*
 * Connects PayMethodDialog's close button, list and confirm text to a given view tree, and
 * disconnects them on unbind. Taps on the close and confirm views pass through a debouncing
 * listener into PayMethodDialog.onClick, which switches on the view id. Those two views are held
 * here so their listeners can be removed later.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class PayMethodDialog_ViewBinding implements Unbinder {
  private PayMethodDialog target;

  private View viewImvClose;

  private View viewTxvConfirm;

  @UiThread
  public PayMethodDialog_ViewBinding(final PayMethodDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onClick'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageButton.class);
    viewImvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list is only stored in a field and gets no click listener here. Row taps are handled by
    // the adapter's view holders.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
    target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
    viewTxvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodDialog target = this.target;
    // Clearing target first makes any second unbind fail here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.recyclerView = null;
    target.txvConfirm = null;

    viewImvClose.setOnClickListener(null);
    viewImvClose = null;
    viewTxvConfirm.setOnClickListener(null);
    viewTxvConfirm = null;
  }
}

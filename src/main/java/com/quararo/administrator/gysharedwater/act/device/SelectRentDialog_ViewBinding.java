/*
 * Connects SelectRentDialog's close icon, confirm text and recycler view to the views in the
 * inflated layout, and routes clicks on the two buttons to the dialog's onClick. The dialog keeps
 * this object as its Unbinder, and unbind() reverses every assignment.
 */
package com.quararo.administrator.gysharedwater.act.device;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class SelectRentDialog_ViewBinding implements Unbinder {
  private SelectRentDialog target;

  private View viewImvClose;

  private View viewTxvConfirm;

  public SelectRentDialog_ViewBinding(final SelectRentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView checks the view
    // type, so a mismatched layout fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onClick'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
    viewImvClose = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap on confirm fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
    target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
    viewTxvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectRentDialog target = this.target;
    // A second unbind throws, because the first call nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.txvConfirm = null;
    target.recyclerView = null;

    // Removing the listeners drops the references to the dialog held by the anonymous click
    // handlers.
    viewImvClose.setOnClickListener(null);
    viewImvClose = null;
    viewTxvConfirm.setOnClickListener(null);
    viewTxvConfirm = null;
  }
}

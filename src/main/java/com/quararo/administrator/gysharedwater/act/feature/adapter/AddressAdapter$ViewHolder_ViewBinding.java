/*
 * Fills AddressAdapter.ViewHolder's six text fields from its item view. Taps on the default,
 * delete and edit labels all go to the holder's single onClick, which branches on the view id.
 * Each clickable view is kept in its own field so unbind can remove its listener afterwards.
 * unbind nulls target first, so calling it a second time throws.
 */
package com.quararo.administrator.gysharedwater.act.feature.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  /**
   * Only the three clickable views are kept; they exist so unbind can detach their listeners.
   */
  private View defaultView;
  private View deleteView;
  private View editView;

  public AddressAdapter$ViewHolder_ViewBinding(final AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txvReceiver = Utils.findRequiredViewAsType(source, R.id.txv_receiver, "field 'txvReceiver'", TextView.class);
    target.txvReceiptPhone = Utils.findRequiredViewAsType(source, R.id.txv_receipt_phone, "field 'txvReceiptPhone'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    // Each clickable label is found once as a View, cast into its field, and then given a
    // debounced listener.
    defaultView = Utils.findRequiredView(source, R.id.txv_default, "field 'txvDefault' and method 'onClick'");
    target.txvDefault = Utils.castView(defaultView, R.id.txv_default, "field 'txvDefault'", TextView.class);
    defaultView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The delete label follows the same pattern and goes to the same onClick, which tells it apart
    // by id.
    deleteView = Utils.findRequiredView(source, R.id.txv_delete, "field 'txvDelete' and method 'onClick'");
    target.txvDelete = Utils.castView(deleteView, R.id.txv_delete, "field 'txvDelete'", TextView.class);
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    editView = Utils.findRequiredView(source, R.id.txv_edit, "field 'txvEdit' and method 'onClick'");
    target.txvEdit = Utils.castView(editView, R.id.txv_edit, "field 'txvEdit'", TextView.class);
    editView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // Guards against a double unbind, since target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvReceiver = null;
    target.txvReceiptPhone = null;
    target.txvAddress = null;
    target.txvDefault = null;
    target.txvDelete = null;
    target.txvEdit = null;

    // Listeners are cleared before the references are dropped, so no anonymous listener keeps the
    // holder alive.
    defaultView.setOnClickListener(null);
    defaultView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}

/*
 * Binds the views of one WorkerRecordAdapter.ViewHolder from its item layout. The constructor
 * looks up each required view by id and stores it on the holder. It also routes clicks on
 * txv_click through a debouncing listener to the holder's onClick. unbind then nulls those fields
 * and detaches that listener, and may run only once per binding.
 */
package com.quararo.administrator.gysharedwater.act.staff.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class WorkerRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkerRecordAdapter.ViewHolder target;

  /**
   * Kept here so unbind can still remove the click listener from this view after the holder's own
   * txvClick field has been nulled.
   */
  private View txvClickView;

  public WorkerRecordAdapter$ViewHolder_ViewBinding(final WorkerRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txvServiceType = Utils.findRequiredViewAsType(source, R.id.txv_service_type, "field 'txvServiceType'", TextView.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.txvContacts = Utils.findRequiredViewAsType(source, R.id.txv_contacts, "field 'txvContacts'", TextView.class);
    target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_click, "field 'txvClick' and method 'onClick'");
    target.txvClick = Utils.castView(view, R.id.txv_click, "field 'txvClick'", TextView.class);
    txvClickView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WorkerRecordAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvServiceType = null;
    target.txvState = null;
    target.txvContacts = null;
    target.txvPhone = null;
    target.txvAddress = null;
    target.txvClick = null;

    txvClickView.setOnClickListener(null);
    txvClickView = null;
  }
}

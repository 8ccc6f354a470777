/*
 * Binds the seven TextViews of a reserve record row to the holder's fields by resource id. Clicks
 * on the cancel and action buttons are routed to the holder's onClick through debouncing
 * listeners. The two button views are kept so unbind can detach their listeners. unbind clears
 * every field and may run only once; a second call throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ReserveRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReserveRecordAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the cancel button.
   */
  private View cancelView;

  private View clickView;

  public ReserveRecordAdapter$ViewHolder_ViewBinding(final ReserveRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txvServiceType = Utils.findRequiredViewAsType(source, R.id.txv_service_type, "field 'txvServiceType'", TextView.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.txvContacts = Utils.findRequiredViewAsType(source, R.id.txv_contacts, "field 'txvContacts'", TextView.class);
    target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    // findRequiredView throws if the id is absent from the row layout; the message names both the
    // field and the onClick method that depend on it.
    View view = Utils.findRequiredView(source, R.id.txv_cancel, "field 'txvCancel' and method 'onClick'");
    target.txvCancel = Utils.castView(view, R.id.txv_cancel, "field 'txvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself on the main
    // thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same view variable is reused for the action button, which is wired exactly like the
    // cancel button.
    view = Utils.findRequiredView(source, R.id.txv_click, "field 'txvClick' and method 'onClick'");
    target.txvClick = Utils.castView(view, R.id.txv_click, "field 'txvClick'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveRecordAdapter.ViewHolder target = this.target;
    // target being null means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvServiceType = null;
    target.txvState = null;
    target.txvContacts = null;
    target.txvPhone = null;
    target.txvAddress = null;
    target.txvCancel = null;
    target.txvClick = null;

    // Removing the listeners stops the button views from keeping the holder reachable after
    // unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}

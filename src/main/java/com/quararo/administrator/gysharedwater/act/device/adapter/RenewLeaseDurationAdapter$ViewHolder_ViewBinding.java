/*
 * Binds the duration text view of a RenewLeaseDurationAdapter row holder and forwards its
 * debounced clicks to the holder's onClick, which moves the selection. unbind() clears the field
 * and the listener.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class RenewLeaseDurationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RenewLeaseDurationAdapter.ViewHolder target;

  private View viewTxvDuration;

  public RenewLeaseDurationAdapter$ViewHolder_ViewBinding(final RenewLeaseDurationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The view is required and must be a TextView; otherwise binding throws.
    view = Utils.findRequiredView(source, R.id.txv_duration, "field 'txvDuration' and method 'onClick'");
    target.txvDuration = Utils.castView(view, R.id.txv_duration, "field 'txvDuration'", TextView.class);
    viewTxvDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RenewLeaseDurationAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvDuration = null;

    viewTxvDuration.setOnClickListener(null);
    viewTxvDuration = null;
  }
}

/*
 * Looks up the info, error-info and time TextViews of a schedule row by id and stores them in the
 * holder. unbind clears all three fields and throws IllegalStateException if it runs a second
 * time.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ReserveScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReserveScheduleAdapter.ViewHolder target;

  public ReserveScheduleAdapter$ViewHolder_ViewBinding(ReserveScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txvInfo = Utils.findRequiredViewAsType(source, R.id.txv_info, "field 'txvInfo'", TextView.class);
    target.txvErrorInfo = Utils.findRequiredViewAsType(source, R.id.txv_error_info, "field 'txvErrorInfo'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ReserveScheduleAdapter.ViewHolder target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvInfo = null;
    target.txvErrorInfo = null;
    target.txvTime = null;
  }
}

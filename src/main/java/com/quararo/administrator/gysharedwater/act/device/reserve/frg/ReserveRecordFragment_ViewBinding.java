/*
 * Looks up the fragment's list view and pull-to-refresh view inside a root view and stores them in
 * the fragment's fields; unbind later clears those fields again.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;

public class ReserveRecordFragment_ViewBinding implements Unbinder {
  private ReserveRecordFragment target;

  /**
   * findRequiredViewAsType fails if either id is missing from source or has a different view type,
   * so the fragment's layout must contain both.
   */
  public ReserveRecordFragment_ViewBinding(ReserveRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReserveRecordFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}

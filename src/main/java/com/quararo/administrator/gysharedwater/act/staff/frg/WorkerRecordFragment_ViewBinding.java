/*
 * Assigns WorkerRecordFragment's recyclerView and refreshView from the inflated layout by id, and
 * clears them again on unbind. The fragment calls unbind from onDestroyView through the Unbinder
 * returned by ButterKnife.bind.
 */
package com.quararo.administrator.gysharedwater.act.staff.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;

public class WorkerRecordFragment_ViewBinding implements Unbinder {
  private WorkerRecordFragment target;

  public WorkerRecordFragment_ViewBinding(WorkerRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkerRecordFragment target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}

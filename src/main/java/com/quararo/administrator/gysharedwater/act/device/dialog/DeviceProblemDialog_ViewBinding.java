/*
 * Binds the dialog's RecyclerView from its inflated layout and nulls the field again in unbind().
 */
package com.quararo.administrator.gysharedwater.act.device.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class DeviceProblemDialog_ViewBinding implements Unbinder {
  private DeviceProblemDialog target;

  public DeviceProblemDialog_ViewBinding(DeviceProblemDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or if the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceProblemDialog target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Links EquipmentFilterDialog's recyclerView field to the view with id recycler_view and fails if
 * that view is absent or of another type. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.navi.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class EquipmentFilterDialog_ViewBinding implements Unbinder {
  private EquipmentFilterDialog target;

  public EquipmentFilterDialog_ViewBinding(EquipmentFilterDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Links the holder's txvFilter field to the TextView with id txv_filter, failing if it is absent
 * or of another type, and clears the field on unbind.
 */
package com.quararo.administrator.gysharedwater.act.navi.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class EquipmentFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EquipmentFilterAdapter.ViewHolder target;

  public EquipmentFilterAdapter$ViewHolder_ViewBinding(EquipmentFilterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txvFilter = Utils.findRequiredViewAsType(source, R.id.txv_filter, "field 'txvFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipmentFilterAdapter.ViewHolder target = this.target;
    // Clearing target first makes the binding single-use, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvFilter = null;
  }
}

/*
 * Puts the row's txv_area TextView into the holder's txvArea field when a holder is built, and
 * clears that field on unbind.
 */
package com.quararo.administrator.gysharedwater.act.area.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class AreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AreaAdapter.ViewHolder target;

  public AreaAdapter$ViewHolder_ViewBinding(AreaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txvArea = Utils.findRequiredViewAsType(source, R.id.txv_area, "field 'txvArea'", TextView.class);
  }

  @Override
  public void unbind() {
    AreaAdapter.ViewHolder target = this.target;
    // unbind may run once per binding; the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvArea = null;
  }
}

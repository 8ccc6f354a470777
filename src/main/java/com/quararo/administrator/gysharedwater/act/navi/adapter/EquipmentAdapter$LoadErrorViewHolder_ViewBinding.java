/*
 * Binds an EquipmentAdapter.LoadErrorViewHolder to its layout, storing the required imv_error and
 * txv_error views in the holder's fields; unbind nulls those fields and drops the holder.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class EquipmentAdapter$LoadErrorViewHolder_ViewBinding implements Unbinder {
  private EquipmentAdapter.LoadErrorViewHolder target;

  public EquipmentAdapter$LoadErrorViewHolder_ViewBinding(
      EquipmentAdapter.LoadErrorViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the layout lacks the id or
    // the view has another type, instead of leaving the field null.
    target.imvError = Utils.findRequiredViewAsType(source, R.id.imv_error, "field 'imvError'", ImageView.class);
    target.txvError = Utils.findRequiredViewAsType(source, R.id.txv_error, "field 'txvError'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipmentAdapter.LoadErrorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvError = null;
    target.txvError = null;
  }
}

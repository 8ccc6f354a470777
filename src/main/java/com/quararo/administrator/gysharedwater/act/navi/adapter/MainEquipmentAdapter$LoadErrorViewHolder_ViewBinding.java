/*
 * Looks up the error image and error text in a load-error row, assigns them to the holder's
 * imvError and txvError fields, and nulls them again on unbind.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class MainEquipmentAdapter$LoadErrorViewHolder_ViewBinding implements Unbinder {
  private MainEquipmentAdapter.LoadErrorViewHolder target;

  public MainEquipmentAdapter$LoadErrorViewHolder_ViewBinding(MainEquipmentAdapter.LoadErrorViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent, so the item_recycler_view_load_error
    // layout must contain both ids.
    target.imvError = Utils.findRequiredViewAsType(source, R.id.imv_error, "field 'imvError'", ImageView.class);
    target.txvError = Utils.findRequiredViewAsType(source, R.id.txv_error, "field 'txvError'", TextView.class);
  }

  @Override
  public void unbind() {
    MainEquipmentAdapter.LoadErrorViewHolder target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvError = null;
    target.txvError = null;
  }
}

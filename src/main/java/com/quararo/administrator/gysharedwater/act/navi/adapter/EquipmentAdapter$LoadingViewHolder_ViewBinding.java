/*
 * Binds an EquipmentAdapter.LoadingViewHolder by looking up the required avi_view loading
 * indicator and storing it in the holder's aviView field.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;
import com.wang.avi.AVLoadingIndicatorView;

public class EquipmentAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private EquipmentAdapter.LoadingViewHolder target;

  public EquipmentAdapter$LoadingViewHolder_ViewBinding(EquipmentAdapter.LoadingViewHolder target,
      View source) {
    this.target = target;

    target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    EquipmentAdapter.LoadingViewHolder target = this.target;
    // A second unbind call throws because target was already cleared, so each binding is released
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aviView = null;
  }
}

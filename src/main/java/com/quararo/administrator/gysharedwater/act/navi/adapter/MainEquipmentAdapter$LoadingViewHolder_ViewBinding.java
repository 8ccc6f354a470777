/*
 * Binds the avi_view loading indicator of a loading row to the holder's aviView field and releases
 * it on unbind. MainEquipmentAdapter calls show() on that field while binding.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MainEquipmentAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private MainEquipmentAdapter.LoadingViewHolder target;

  public MainEquipmentAdapter$LoadingViewHolder_ViewBinding(MainEquipmentAdapter.LoadingViewHolder target,
      View source) {
    this.target = target;

    target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    MainEquipmentAdapter.LoadingViewHolder target = this.target;
    // Unbinding twice throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aviView = null;
  }
}

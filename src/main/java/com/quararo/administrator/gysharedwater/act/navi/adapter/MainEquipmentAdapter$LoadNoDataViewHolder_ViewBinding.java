/*
 * Attaches the holder's onClick to the btn_apply_install button of a no-data row and detaches it
 * on unbind. The holder has no view fields, so only the button reference is kept here.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class MainEquipmentAdapter$LoadNoDataViewHolder_ViewBinding implements Unbinder {
  private MainEquipmentAdapter.LoadNoDataViewHolder target;

  private View viewBtnApplyInstall;

  public MainEquipmentAdapter$LoadNoDataViewHolder_ViewBinding(
      final MainEquipmentAdapter.LoadNoDataViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_apply_install, "method 'onClick'");
    viewBtnApplyInstall = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous listener's reference to the holder.
    viewBtnApplyInstall.setOnClickListener(null);
    viewBtnApplyInstall = null;
  }
}

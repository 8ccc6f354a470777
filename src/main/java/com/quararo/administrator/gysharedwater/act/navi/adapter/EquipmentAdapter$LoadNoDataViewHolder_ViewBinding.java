/*
 * Binds an EquipmentAdapter.LoadNoDataViewHolder: the required btn_add_equipment button is stored
 * in the holder and given a listener that forwards clicks to the holder's onClick, and unbind
 * detaches both again.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class EquipmentAdapter$LoadNoDataViewHolder_ViewBinding implements Unbinder {
  private EquipmentAdapter.LoadNoDataViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the listener after it has nulled
   * target.btnAddEquipment.
   */
  private View viewBtnAddEquipment;

  public EquipmentAdapter$LoadNoDataViewHolder_ViewBinding(
      final EquipmentAdapter.LoadNoDataViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_equipment, "field 'btnAddEquipment' and method 'onClick'");
    target.btnAddEquipment = Utils.castView(view, R.id.btn_add_equipment, "field 'btnAddEquipment'", Button.class);
    viewBtnAddEquipment = view;
    // DebouncingOnClickListener suppresses a second click delivered before the main thread
    // re-enables clicks, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentAdapter.LoadNoDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddEquipment = null;

    viewBtnAddEquipment.setOnClickListener(null);
    viewBtnAddEquipment = null;
  }
}

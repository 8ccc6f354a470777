/*
 * Binds an EquipmentAdapter.ViewHolder to one equipment row: the constructor fills the holder's
 * name, group, two ring views, time and detail fields from required views, and routes clicks on
 * the detail text to the holder's onClick through a debouncing listener. unbind nulls every field
 * and removes that listener, and throws if the binding was already released.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.controls.RingView;
import com.quararo.administrator.gysharedwater.R;

public class EquipmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EquipmentAdapter.ViewHolder target;

  /**
   * Remembered apart from target.txvDetail so unbind can detach the listener after the holder's
   * fields are nulled.
   */
  private View viewTxvDetail;

  public EquipmentAdapter$ViewHolder_ViewBinding(final EquipmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txvEquipmentName = Utils.findRequiredViewAsType(source, R.id.txv_equipment_name, "field 'txvEquipmentName'", TextView.class);
    target.txvTypeName = Utils.findRequiredViewAsType(source, R.id.txv_type_name, "field 'txvTypeName'", TextView.class);
    target.ringViewBefore = Utils.findRequiredViewAsType(source, R.id.ring_view_before, "field 'ringViewBefore'", RingView.class);
    target.ringViewAfter = Utils.findRequiredViewAsType(source, R.id.ring_view_after, "field 'ringViewAfter'", RingView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    // Only txv_detail gets a listener, so taps elsewhere on the row reach no handler even though
    // the holder implements OnClickListener.
    view = Utils.findRequiredView(source, R.id.txv_detail, "field 'txvDetail' and method 'onClick'");
    target.txvDetail = Utils.castView(view, R.id.txv_detail, "field 'txvDetail'", TextView.class);
    viewTxvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvEquipmentName = null;
    target.txvTypeName = null;
    target.ringViewBefore = null;
    target.ringViewAfter = null;
    target.txvTime = null;
    target.txvDetail = null;

    viewTxvDetail.setOnClickListener(null);
    viewTxvDetail = null;
  }
}

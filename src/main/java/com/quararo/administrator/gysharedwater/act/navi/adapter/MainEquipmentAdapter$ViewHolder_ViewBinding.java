/*
 * Binds the five display views of an equipment row, plus the txv_detail text, to
 * MainEquipmentAdapter.ViewHolder. txv_detail is also the row's only click target. Construction
 * fills the holder fields and installs a debounced listener that forwards to the holder's onClick.
 * unbind reverses both, so the holder and the row view stop referencing each other.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.controls.RingView;
import com.quararo.administrator.gysharedwater.R;

public class MainEquipmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainEquipmentAdapter.ViewHolder target;

  private View viewTxvDetail;

  public MainEquipmentAdapter$ViewHolder_ViewBinding(final MainEquipmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txvEquipmentName = Utils.findRequiredViewAsType(source, R.id.txv_equipment_name, "field 'txvEquipmentName'", TextView.class);
    target.txvTypeName = Utils.findRequiredViewAsType(source, R.id.txv_type_name, "field 'txvTypeName'", TextView.class);
    target.ringViewBefore = Utils.findRequiredViewAsType(source, R.id.ring_view_before, "field 'ringViewBefore'", RingView.class);
    target.ringViewAfter = Utils.findRequiredViewAsType(source, R.id.ring_view_after, "field 'ringViewAfter'", RingView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    // txv_detail is fetched once as a plain View, so the same reference can be cast into the field
    // and also kept in viewTxvDetail for removing the listener later.
    view = Utils.findRequiredView(source, R.id.txv_detail, "field 'txvDetail' and method 'onClick'");
    target.txvDetail = Utils.castView(view, R.id.txv_detail, "field 'txvDetail'", TextView.class);
    viewTxvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainEquipmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvEquipmentName = null;
    target.txvTypeName = null;
    target.ringViewBefore = null;
    target.ringViewAfter = null;
    target.txvTime = null;
    target.txvDetail = null;

    // Listener removal uses the kept View, not target.txvDetail, which was nulled just above.
    viewTxvDetail.setOnClickListener(null);
    viewTxvDetail = null;
  }
}

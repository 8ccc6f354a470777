/*
 * Wires StaffFilterDetailActivity's @BindView fields and @OnClick handler to its layout. The
 * constructor looks up every required view by id, assigns it to the activity, and attaches
 * debouncing click listeners to the back image and the deal button, both calling the activity's
 * onClick. unbind, allowed once, nulls every field and removes both listeners, so the activity
 * must not touch these views afterwards.
 */
package com.quararo.administrator.gysharedwater.act.staff.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class StaffFilterDetailActivity_ViewBinding implements Unbinder {
  private StaffFilterDetailActivity target;

  /**
   * The back and deal views are also kept here, because unbind nulls the activity's fields before
   * it removes their listeners.
   */
  private View imvHeadLeftView;

  private View btnDealWithView;

  public StaffFilterDetailActivity_ViewBinding(final StaffFilterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the layout or the view has the wrong type, so a layout mismatch fails at bind time rather
    // than later.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // Found untyped first so the same view can be cast into the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // The debounced callback forwards to the activity's onClick, whose switch on the view id
    // chooses between going back and sending the deal request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    target.txvContactsName = Utils.findRequiredViewAsType(source, R.id.txv_contacts_name, "field 'txvContactsName'", TextView.class);
    target.txvContactsPhone = Utils.findRequiredViewAsType(source, R.id.txv_contacts_phone, "field 'txvContactsPhone'", TextView.class);
    target.txvContactsAddress = Utils.findRequiredViewAsType(source, R.id.txv_contacts_address, "field 'txvContactsAddress'", TextView.class);
    target.txvDeviceName = Utils.findRequiredViewAsType(source, R.id.txv_device_name, "field 'txvDeviceName'", TextView.class);
    target.recyclerViewFilters = Utils.findRequiredViewAsType(source, R.id.recycler_view_filters, "field 'recyclerViewFilters'", RecyclerView.class);
    target.txvReserveTime = Utils.findRequiredViewAsType(source, R.id.txv_reserve_time, "field 'txvReserveTime'", TextView.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.txvMsg = Utils.findRequiredViewAsType(source, R.id.txv_msg, "field 'txvMsg'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Bound and given a listener whatever its visibility; onClick's own status check decides
    // whether a tap sends request 56.
    view = Utils.findRequiredView(source, R.id.btn_deal_with, "field 'btnDealWith' and method 'onClick'");
    target.btnDealWith = Utils.castView(view, R.id.btn_deal_with, "field 'btnDealWith'", Button.class);
    btnDealWithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StaffFilterDetailActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.txvContactsName = null;
    target.txvContactsPhone = null;
    target.txvContactsAddress = null;
    target.txvDeviceName = null;
    target.recyclerViewFilters = null;
    target.txvReserveTime = null;
    target.txvState = null;
    target.txvMsg = null;
    target.recyclerView = null;
    target.btnDealWith = null;

    // Removing the listeners stops these views from calling back into the activity.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    btnDealWithView.setOnClickListener(null);
    btnDealWithView = null;
  }
}

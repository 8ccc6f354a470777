/*
 * Connects ReserveReturnActivity's view fields and click handler to an inflated layout. The
 * constructor looks up each id under source, checks the view's type and stores it in the matching
 * field of target. The five clickable views also get a listener that forwards to target.onClick.
 * unbind reverses all of this exactly once: it nulls every field, detaches those listeners and
 * drops the target, and a second call throws.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ReserveReturnActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private ReserveReturnActivity target;

  /**
   * Clickable views are held here as well as in the target's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View viewImvHeadLeft;

  private View viewLilEquipment;

  private View viewLilTime;

  private View viewBtnSubmit;

  private View viewLilArea;

  public ReserveReturnActivity_ViewBinding(final ReserveReturnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent under source or the view has another
    // type; the string names the field in that error.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // Looked up as a plain View first because the same reference is needed for the listener;
    // castView then applies the type check for the field.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewImvHeadLeft = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a fast double
    // tap calls onClick once; the activity's switch tells the five views apart by id.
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
    target.txvEquipment = Utils.findRequiredViewAsType(source, R.id.txv_equipment, "field 'txvEquipment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_equipment, "field 'lilEquipment' and method 'onClick'");
    target.lilEquipment = Utils.castView(view, R.id.lil_equipment, "field 'lilEquipment'", LinearLayout.class);
    viewLilEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvReserveTime = Utils.findRequiredViewAsType(source, R.id.txv_reserve_time, "field 'txvReserveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_time, "field 'lilTime' and method 'onClick'");
    target.lilTime = Utils.castView(view, R.id.lil_time, "field 'lilTime'", LinearLayout.class);
    viewLilTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.txvArea = Utils.findRequiredViewAsType(source, R.id.txv_area, "field 'txvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_area, "field 'lilArea' and method 'onClick'");
    target.lilArea = Utils.castView(view, R.id.lil_area, "field 'lilArea'", LinearLayout.class);
    viewLilArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvAddressHint = Utils.findRequiredViewAsType(source, R.id.txv_address_hint, "field 'txvAddressHint'", TextView.class);
    target.edtInstallAddress = Utils.findRequiredViewAsType(source, R.id.edt_install_address, "field 'edtInstallAddress'", EditText.class);
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.txvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.txv_device_number, "field 'txvDeviceNumber'", TextView.class);
    // The submit button binds only a method, so the target has no field for it and it is held only
    // in viewBtnSubmit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveReturnActivity target = this.target;
    // Because target is already null after the first call, a second unbind throws rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.txvEquipment = null;
    target.lilEquipment = null;
    target.txvReserveTime = null;
    target.lilTime = null;
    target.edtName = null;
    target.edtMobile = null;
    target.txvArea = null;
    target.lilArea = null;
    target.txvAddressHint = null;
    target.edtInstallAddress = null;
    target.lilContent = null;
    target.scrollView = null;
    target.txvDeviceNumber = null;

    // Each listener holds the target, so the listeners are removed and the view references dropped
    // to leave the views pointing back at nothing of the activity.
    viewImvHeadLeft.setOnClickListener(null);
    viewImvHeadLeft = null;
    viewLilEquipment.setOnClickListener(null);
    viewLilEquipment = null;
    viewLilTime.setOnClickListener(null);
    viewLilTime = null;
    viewLilArea.setOnClickListener(null);
    viewLilArea = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

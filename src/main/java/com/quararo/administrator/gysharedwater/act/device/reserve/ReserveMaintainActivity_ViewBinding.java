/*
 * Binds the views of ReserveMaintainActivity's layout to the activity's fields and wires four of
 * them to the activity's onClick, then undoes all of it on unbind. The constructor looks up each
 * view by resource id inside the source view and stores it on the target. A missing id or a view
 * of the wrong class fails there. The four clickable views are also kept in this object so unbind
 * can detach their listeners. unbind may run at most once: it clears the target reference first,
 * so a second call throws, then nulls every bound field and stored listener view.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ReserveMaintainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ReserveMaintainActivity target;

  /**
   * These views received click listeners in the constructor. They are held apart from the target's
   * fields so unbind can call setOnClickListener(null) on each.
   */
  private View headLeftView;
  private View equipmentView;
  private View timeView;
  private View submitView;

  /**
   * Every lookup is required, so the layout must contain each id listed. The quoted description
   * names the field in the error thrown when a view is absent or of another type.
   */
  public ReserveMaintainActivity_ViewBinding(final ReserveMaintainActivity target, View source) {
    this.target = target;

    View view;
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // Clickable views are first found untyped so the same View can be cast for the field,
    // remembered for unbind and given a listener. The description names both the field and the
    // onClick method for error messages.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    headLeftView = view;
    // The debouncing wrapper forwards a click to the activity's single onClick, which tells the
    // four sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    target.txvServiceName = Utils.findRequiredViewAsType(source, R.id.txv_service_name, "field 'txvServiceName'", TextView.class);
    target.lilService = Utils.findRequiredViewAsType(source, R.id.lil_service, "field 'lilService'", LinearLayout.class);
    target.txvEquipment = Utils.findRequiredViewAsType(source, R.id.txv_equipment, "field 'txvEquipment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_equipment, "field 'lilEquipment' and method 'onClick'");
    target.lilEquipment = Utils.castView(view, R.id.lil_equipment, "field 'lilEquipment'", LinearLayout.class);
    equipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvReserveTime = Utils.findRequiredViewAsType(source, R.id.txv_reserve_time, "field 'txvReserveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_time, "field 'lilTime' and method 'onClick'");
    target.lilTime = Utils.castView(view, R.id.lil_time, "field 'lilTime'", LinearLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.txvAddressHint = Utils.findRequiredViewAsType(source, R.id.txv_address_hint, "field 'txvAddressHint'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    target.edtServiceContent = Utils.findRequiredViewAsType(source, R.id.edt_service_content, "field 'edtServiceContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvFeeName = Utils.findRequiredViewAsType(source, R.id.txv_fee_name, "field 'txvFeeName'", TextView.class);
    target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
  }

  /**
   * Copies the target into a local before clearing the field, so the nulling below still reaches
   * the activity while any later unbind sees null and throws.
   */
  @Override
  public void unbind() {
    ReserveMaintainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.txvServiceName = null;
    target.lilService = null;
    target.txvEquipment = null;
    target.lilEquipment = null;
    target.txvReserveTime = null;
    target.lilTime = null;
    target.edtName = null;
    target.edtMobile = null;
    target.txvAddressHint = null;
    target.txvAddress = null;
    target.edtServiceContent = null;
    target.recyclerView = null;
    target.lilContent = null;
    target.scrollView = null;
    target.btnSubmit = null;
    target.txvFeeName = null;
    target.txvMoney = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    equipmentView.setOnClickListener(null);
    equipmentView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

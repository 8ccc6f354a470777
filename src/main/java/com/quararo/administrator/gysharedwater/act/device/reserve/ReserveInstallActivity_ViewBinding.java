/*
 * Binds the views of a reservation-install screen to the fields of a ReserveInstallActivity and
 * sends taps on seven clickable views to that activity's single onClick method. The constructor
 * looks up each view by resource id inside the given root view, casts it and stores it on the
 * target. For each clickable view it also keeps a private reference so the listener can be removed
 * later. unbind is called once, after construction: it nulls the target's view fields and detaches
 * every listener, and a second call throws.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ReserveInstallActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private ReserveInstallActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners. They are held here,
   * not read back from the target, because the money row has no field on the target at all.
   */
  private View headLeftView;
  private View equipmentView;
  private View timeView;
  private View areaView;
  private View submitView;
  private View protocolView;
  private View moneyView;

  /**
   * The root must be the inflated layout that contains every bound id. Lookups run in layout
   * order, so a missing id stops binding at that point and leaves the later fields unset.
   */
  public ReserveInstallActivity_ViewBinding(ReserveInstallActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the layout lacks the id or the view
    // has the wrong type. A layout change therefore shows up here at bind time rather than as a
    // later null field.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // Found as a plain View first because the same instance is needed both for the typed field and
    // for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    headLeftView = view;
    // The debouncing listener drops taps that come too quickly after one another, so a double tap
    // does not reach onClick twice. The target tells the views apart only by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    target.txvServiceName = Utils.findRequiredViewAsType(source, R.id.txv_service_name, "field 'txvServiceName'", TextView.class);
    target.txvEquipment = Utils.findRequiredViewAsType(source, R.id.txv_equipment, "field 'txvEquipment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_equipment, "field 'lilEquipment' and method 'onClick'");
    target.lilEquipment = Utils.castView(view, R.id.lil_equipment, "field 'lilEquipment'", LinearLayout.class);
    equipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvReserveTime = Utils.findRequiredViewAsType(source, R.id.txv_reserve_time, "field 'txvReserveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_time, "field 'lilTime' and method 'onClick'");
    target.lilTime = Utils.castView(view, R.id.lil_time, "field 'lilTime'", LinearLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.txvArea = Utils.findRequiredViewAsType(source, R.id.txv_area, "field 'txvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_area, "field 'lilArea' and method 'onClick'");
    target.lilArea = Utils.castView(view, R.id.lil_area, "field 'lilArea'", LinearLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvAddressHint = Utils.findRequiredViewAsType(source, R.id.txv_address_hint, "field 'txvAddressHint'", TextView.class);
    target.edtInstallAddress = Utils.findRequiredViewAsType(source, R.id.edt_install_address, "field 'edtInstallAddress'", EditText.class);
    target.txvFeeName = Utils.findRequiredViewAsType(source, R.id.txv_fee_name, "field 'txvFeeName'", TextView.class);
    target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
    target.edtServiceContent = Utils.findRequiredViewAsType(source, R.id.edt_service_content, "field 'edtServiceContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The submit button goes through the same onClick as every other clickable view, so any submit
    // checks must live in the activity's handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'checkProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txv_protocol, "field 'txvProtocol' and method 'onClick'");
    target.txvProtocol = Utils.castView(view, R.id.txv_protocol, "field 'txvProtocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvMonyDesc = Utils.findRequiredViewAsType(source, R.id.txv_money_desc, "field 'txvMonyDesc'", TextView.class);
    // Only a click handler is bound here and no field, so the activity never holds this row. Its
    // listener can be reached only through moneyView.
    view = Utils.findRequiredView(source, R.id.linear_money, "method 'onClick'");
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this binding's own reference can be cleared first and the target's
    // fields nulled afterwards.
    ReserveInstallActivity target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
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
    target.txvFeeName = null;
    target.txvMoney = null;
    target.edtServiceContent = null;
    target.recyclerView = null;
    target.lilContent = null;
    target.scrollView = null;
    target.btnSubmit = null;
    target.checkProtocol = null;
    target.txvProtocol = null;
    target.txvMonyDesc = null;

    // Each anonymous listener captures the target, so the listeners are removed to stop these
    // views from keeping the activity reachable.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    equipmentView.setOnClickListener(null);
    equipmentView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
  }
}

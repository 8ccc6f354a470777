/*
 * Connects an ApplyLeaseFragment to the views inside a root view. The constructor finds each view
 * by resource id and stores it in the fragment's fields. Clicks on the back image, the equipment,
 * time and area rows and the submit button are routed to the fragment's single onClick through
 * debounced listeners. unbind undoes both steps: it nulls the fragment's fields and detaches the
 * five listeners. It can succeed only once per binding.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.frg;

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

import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.quararo.administrator.gysharedwater.R;

/**
 * Holds the link between one fragment and one view tree from construction until unbind; the
 * fragment reads its view fields only while this binding is live.
 */
public class ApplyLeaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here as its "already cleared" marker.
   */
  private ApplyLeaseFragment target;

  /**
   * The raw clickable views are kept here, separately from the fragment's typed fields, so unbind
   * can still reach them to remove their listeners after the fragment fields are nulled.
   */
  private View imvHeadLeftView;

  private View lilEquipmentView;

  private View lilTimeView;

  private View lilAreaView;

  private View btnSubmitView;

  /**
   * source must contain every id looked up below with a view of the stated class; ButterKnife's
   * Utils throws if an id is missing or the type does not match, and the quoted description names
   * the field in that error.
   */
  public ApplyLeaseFragment_ViewBinding(final ApplyLeaseFragment target, View source) {
    this.target = target;

    View view;
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // A two-step lookup, findRequiredView then castView, is used for clickable views because the
    // untyped view is also needed for the listener and for imvHeadLeftView.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // DebouncingOnClickListener drops a second click that arrives before the previous click has
    // been released, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, so that method must tell the five sources
        // apart by v.getId(); the listener captures target, which keeps the fragment reachable
        // while the listener is attached.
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
    lilEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvReserveTime = Utils.findRequiredViewAsType(source, R.id.txv_reserve_time, "field 'txvReserveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_time, "field 'lilTime' and method 'onClick'");
    target.lilTime = Utils.castView(view, R.id.lil_time, "field 'lilTime'", LinearLayout.class);
    lilTimeView = view;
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
    lilAreaView = view;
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
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LNestedScrollview.class);
    // The submit button is wired last, but order does not matter here: all lookups finish inside
    // the constructor before the fragment can receive a click.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared first, so a second unbind call
    // fails fast at the check below instead of nulling fields twice.
    ApplyLeaseFragment target = this.target;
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

    // Removing each listener releases the anonymous class that captured target, so the detached
    // view no longer holds the fragment; the view references are then dropped as well.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    lilEquipmentView.setOnClickListener(null);
    lilEquipmentView = null;
    lilTimeView.setOnClickListener(null);
    lilTimeView = null;
    lilAreaView.setOnClickListener(null);
    lilAreaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

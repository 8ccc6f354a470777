/*
 * Binds a ReserveFilterActivity to the views of a layout that has already been inflated. The
 * constructor looks up each view by resource ID under the given source view and stores it in a
 * field of the activity. It also attaches debounced click listeners to the four clickable views,
 * and all four forward to the activity's single onClick. unbind reverses this by nulling the
 * activity's view fields and detaching the listeners, so it belongs after the constructor and can
 * succeed only once.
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

/**
 * Implements Butter Knife's Unbinder so the owner can release every binding through one call.
 */
public class ReserveFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a second unbind call is detected.
   */
  private ReserveFilterActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach each clickable view and remove
   * its listener after those fields are nulled.
   */
  private View imvHeadLeftView;
  private View lilEquipmentView;
  private View lilTimeView;
  private View btnSubmitView;

  public ReserveFilterActivity_ViewBinding(final ReserveFilterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. Those views need both a typed field and a listener, so they
    // are first found untyped and then cast.
    View view;
    // Each required lookup throws instead of returning null when the ID is absent or the view has
    // the wrong type. The quoted text names the field in that error.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the one onClick can serve all four clickable views.
        target.onClick(v);
      }
    });
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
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
    target.txvAddressHint = Utils.findRequiredViewAsType(source, R.id.txv_address_hint, "field 'txvAddressHint'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    target.txvFeeName = Utils.findRequiredViewAsType(source, R.id.txv_fee_name, "field 'txvFeeName'", TextView.class);
    target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
    target.edtServiceContent = Utils.findRequiredViewAsType(source, R.id.edt_service_content, "field 'edtServiceContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The submit button is bound like the three clickable views above, so its taps go through the
    // same debounced onClick.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If any lookup in this constructor throws, binding stops there and leaves the earlier fields
    // of the activity already set.
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'recyclerViewFilter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first while the activity's fields are still
    // reachable.
    ReserveFilterActivity target = this.target;
    // A second call finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding views after unbind. Code that
    // reads these fields afterwards gets null.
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
    target.txvAddressHint = null;
    target.txvAddress = null;
    target.txvFeeName = null;
    target.txvMoney = null;
    target.edtServiceContent = null;
    target.recyclerView = null;
    target.lilContent = null;
    target.scrollView = null;
    target.btnSubmit = null;
    target.recyclerViewFilter = null;

    // Detaching each listener breaks the reference from the view to the anonymous listener, which
    // captures the activity. Nulling the saved view then drops the binding's own hold on it.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    lilEquipmentView.setOnClickListener(null);
    lilEquipmentView = null;
    lilTimeView.setOnClickListener(null);
    lilTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

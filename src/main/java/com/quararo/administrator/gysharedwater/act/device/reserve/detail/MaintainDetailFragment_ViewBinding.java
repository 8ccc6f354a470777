/*
 * Binds the views of a maintenance-detail layout into the fields of a MaintainDetailFragment and
 * routes clicks on three of them to that fragment's onClick. The constructor looks up each view by
 * id in the given source view, casts it and stores it on the target, and it keeps the three
 * clickable views so their listeners can be removed later. unbind() reverses all of this. It can
 * run only once, because it nulls the stored target and throws on a second call.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class MaintainDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It stays set until unbind(), which nulls it, and a null
   * here marks the bindings as cleared.
   */
  private MaintainDetailFragment target;

  /**
   * The view is held separately from the target's field so that unbind() can detach its click
   * listener after the target's fields are nulled.
   */
  private View imvHeadLeftView;

  private View txvHeadRightView;

  private View btnPayView;

  /**
   * Each lookup is required: ButterKnife's Utils fails with an exception carrying the quoted
   * description if an id is absent from source or the view has the wrong type. So the layout must
   * contain every id listed here.
   */
  public MaintainDetailFragment_ViewBinding(final MaintainDetailFragment target, View source) {
    this.target = target;

    View view;
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // Clickable views are found once as a plain View, then cast into the field and kept locally.
    // Their description names both the field and the onClick method, so an error identifies either
    // use.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched, which prevents double actions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same target.onClick, which tells the views apart by their
        // id.
        target.onClick(v);
      }
    });
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    txvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.txvHint1 = Utils.findRequiredViewAsType(source, R.id.txv_hint1, "field 'txvHint1'", TextView.class);
    target.txvTechnician = Utils.findRequiredViewAsType(source, R.id.txv_technician, "field 'txvTechnician'", TextView.class);
    target.txvTechnicianPhone = Utils.findRequiredViewAsType(source, R.id.txv_technician_phone, "field 'txvTechnicianPhone'", TextView.class);
    target.relTechnician = Utils.findRequiredViewAsType(source, R.id.rel_technician, "field 'relTechnician'", RelativeLayout.class);
    target.txvDeviceName = Utils.findRequiredViewAsType(source, R.id.txv_device_name, "field 'txvDeviceName'", TextView.class);
    target.txvContacts = Utils.findRequiredViewAsType(source, R.id.txv_contacts, "field 'txvContacts'", TextView.class);
    target.txvContactsPhone = Utils.findRequiredViewAsType(source, R.id.txv_contacts_phone, "field 'txvContactsPhone'", TextView.class);
    target.txvReserveTime = Utils.findRequiredViewAsType(source, R.id.txv_reserve_time, "field 'txvReserveTime'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    target.txvMsg = Utils.findRequiredViewAsType(source, R.id.txv_msg, "field 'txvMsg'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilUnPay = Utils.findRequiredViewAsType(source, R.id.lil_un_pay, "field 'lilUnPay'", LinearLayout.class);
    target.txvFee = Utils.findRequiredViewAsType(source, R.id.txv_fee, "field 'txvFee'", TextView.class);
    target.txvFeeName = Utils.findRequiredViewAsType(source, R.id.txv_fee_name, "field 'txvFeeName'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared on the next line, while the fields below
    // are still nulled through it.
    MaintainDetailFragment target = this.target;
    // A second unbind() fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the fragment from holding views after its view hierarchy is gone.
    // Any later access to these fields will see null.
    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.txvState = null;
    target.txvHint1 = null;
    target.txvTechnician = null;
    target.txvTechnicianPhone = null;
    target.relTechnician = null;
    target.txvDeviceName = null;
    target.txvContacts = null;
    target.txvContactsPhone = null;
    target.txvReserveTime = null;
    target.txvAddress = null;
    target.txvMsg = null;
    target.recyclerView = null;
    target.txvMoney = null;
    target.btnPay = null;
    target.lilUnPay = null;
    target.txvFee = null;
    target.txvFeeName = null;

    // Removing the listeners drops the anonymous listeners, which capture the target, from views
    // that may outlive this binding.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    txvHeadRightView.setOnClickListener(null);
    txvHeadRightView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}

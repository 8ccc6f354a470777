/*
 * Binds a StaffDeviceReturnActivity's view fields to views found under a source view, and sends
 * clicks on the left header icon, the right header icon and the submit button to the activity's
 * onClick. The constructor looks up each required view by id, checks its class, and writes it into
 * the matching field on the target. The three clickable views are also kept in this object, so
 * unbind can detach their listeners after it has nulled the target's fields. unbind works once per
 * binding; a second call throws. Clicks go through ButterKnife's DebouncingOnClickListener, which
 * ignores a click arriving while an earlier one is still being handled on the main thread.
 */
package com.quararo.administrator.gysharedwater.act.staff;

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

public class StaffDeviceReturnActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private StaffDeviceReturnActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the target's own field is nulled
   * before that happens.
   */
  private View viewImvHeadLeft;

  private View viewImvHeadRight;

  private View viewBtnSubmit;

  /**
   * Every lookup below is required: a missing id or a view of the wrong class makes ButterKnife
   * throw, and the quoted description names the field in that error.
   */
  public StaffDeviceReturnActivity_ViewBinding(final StaffDeviceReturnActivity target,
      View source) {
    this.target = target;

    View view;
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // Found as a plain View first, so the same instance can be cast into the field and also stored
    // for listener removal; the description names both the field and the method it feeds.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewImvHeadLeft = view;
    // The listener captures the final target parameter and passes the clicked view through, so the
    // activity's onClick must tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_head_right, "field 'imvHeadRight' and method 'onClick'");
    target.imvHeadRight = Utils.castView(view, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    viewImvHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    target.edtDeviceNumber = Utils.findRequiredViewAsType(source, R.id.edt_device_number, "field 'edtDeviceNumber'", EditText.class);
    target.txvDeviceModel = Utils.findRequiredViewAsType(source, R.id.txv_device_model, "field 'txvDeviceModel'", TextView.class);
    target.txvReturnTime = Utils.findRequiredViewAsType(source, R.id.txv_return_time, "field 'txvReturnTime'", TextView.class);
    target.lilTime = Utils.findRequiredViewAsType(source, R.id.lil_time, "field 'lilTime'", LinearLayout.class);
    target.txvInstallAmount = Utils.findRequiredViewAsType(source, R.id.txv_install_amount, "field 'txvInstallAmount'", TextView.class);
    target.edtDeductionAmount = Utils.findRequiredViewAsType(source, R.id.edt_deduction_amount, "field 'edtDeductionAmount'", EditText.class);
    target.edtDeductionMsg = Utils.findRequiredViewAsType(source, R.id.edt_deduction_msg, "field 'edtDeductionMsg'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Same pattern as the header icons: the submit button is kept in viewBtnSubmit and its clicks
    // also reach the activity's onClick.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before anything else, so a repeated
    // unbind finds null and throws instead of clearing twice.
    StaffDeviceReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.edtDeviceNumber = null;
    target.txvDeviceModel = null;
    target.txvReturnTime = null;
    target.lilTime = null;
    target.txvInstallAmount = null;
    target.edtDeductionAmount = null;
    target.edtDeductionMsg = null;
    target.recyclerView = null;
    target.lilContent = null;
    target.scrollView = null;
    target.btnSubmit = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity; the stored views
    // are needed because the target fields are already null here.
    viewImvHeadLeft.setOnClickListener(null);
    viewImvHeadLeft = null;
    viewImvHeadRight.setOnClickListener(null);
    viewImvHeadRight = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

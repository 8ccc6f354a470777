/*
 * Wires the verify-phone screen's views to a VerifyPhoneActivity. The constructor looks up each
 * required view by id in the source view, casts it and stores it in the activity's fields. It also
 * gives the back icon, the verification text and the submit button debounced click listeners, and
 * each one forwards to the activity's single onClick. unbind may succeed only once after
 * construction: it nulls the activity's fields and detaches those three listeners.
 */
package com.quararo.administrator.gysharedwater.act.setup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it; a null here marks the bindings as already cleared.
   */
  private VerifyPhoneActivity target;

  /**
   * Kept so unbind can remove the listener from this view even though the activity's own field is
   * nulled first; the other two view fields serve the same purpose.
   */
  private View viewImvHeadLeft;

  private View viewTxvVerification;

  private View viewBtnSubmit;

  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // The view is found first and cast separately because the plain View is also needed for the
    // listener and for unbind. The description names both the field and the method, so a missing
    // id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewImvHeadLeft = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a double tap does not reach onClick twice at once.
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
    target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_verification, "field 'txvVerification' and method 'onClick'");
    target.txvVerification = Utils.castView(view, R.id.txv_verification, "field 'txvVerification'", TextView.class);
    viewTxvVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'editVerifyCode'", EditText.class);
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding stops holding the activity.
    this.target = null;

    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.txvPhone = null;
    target.txvVerification = null;
    target.btnSubmit = null;
    target.editVerifyCode = null;

    // Each anonymous listener captures the target, so removing the listeners breaks the path from
    // the views back to the activity.
    viewImvHeadLeft.setOnClickListener(null);
    viewImvHeadLeft = null;
    viewTxvVerification.setOnClickListener(null);
    viewTxvVerification = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

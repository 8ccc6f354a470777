/*
 * Connects the fragment's annotated view fields to the views of an inflated layout and routes two
 * click targets to its onClick. The constructor looks up each required view by id, casting it to
 * the field's type, and attaches debouncing listeners to the verification label and login button,
 * keeping those two views for later. unbind clears every field and listener and works once; a
 * second call throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.login.frg;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.controls.ClearEditText;
import com.quararo.administrator.gysharedwater.R;

public class BandingPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the binding as already released.
   */
  private BandingPhoneFragment target;

  /**
   * Keeps the verification label so unbind can remove its listener after the fragment's field is
   * nulled.
   */
  private View view2131296854;

  /**
   * Keeps the login button for the same reason as the label above.
   */
  private View view2131296319;

  @UiThread
  public BandingPhoneFragment_ViewBinding(final BandingPhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or of
    // another type, so the layout must hold every view listed here.
    target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearEditText.class);
    target.edtVerification = Utils.findRequiredViewAsType(source, R.id.edt_verification, "field 'edtVerification'", ClearEditText.class);
    // Fetched once as a plain View so the same instance is cast into the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.txv_verification, "field 'txvVerification' and method 'onClick'");
    target.txvVerification = Utils.castView(view, R.id.txv_verification, "field 'txvVerification'", TextView.class);
    view2131296854 = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one it handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioProtocol = Utils.findRequiredViewAsType(source, R.id.radio_protocol, "field 'radioProtocol'", CheckBox.class);
    target.txvProtocol = Utils.findRequiredViewAsType(source, R.id.txv_protocol, "field 'txvProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    BandingPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.relHead = null;
    target.edtPhone = null;
    target.edtVerification = null;
    target.txvVerification = null;
    target.btnLogin = null;
    target.radioProtocol = null;
    target.txvProtocol = null;

    // Removing the listeners stops the views holding anonymous objects that still reference the
    // fragment.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}

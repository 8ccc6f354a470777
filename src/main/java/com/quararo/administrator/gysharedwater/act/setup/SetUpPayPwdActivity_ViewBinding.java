/*
 * Connects SetUpPayPwdActivity's annotated fields to the views in its layout. Clicks on the back
 * icon, the get-code label and the submit button go to the activity's onClick, which switches on
 * the view id. The constructor resolves every view from source and keeps the three clickable
 * views. unbind uses them to detach listeners, then nulls every field on the activity, and it can
 * run only once.
 */
package com.quararo.administrator.gysharedwater.act.setup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class SetUpPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check there makes a second call fail instead of touching cleared
   * fields.
   */
  private SetUpPayPwdActivity target;

  /**
   * Held only so unbind can remove the click listener. The other two View fields serve the same
   * purpose.
   */
  private View imvHeadLeftView;

  private View txvVerificationView;

  private View btnSubmitView;

  public SetUpPayPwdActivity_ViewBinding(final SetUpPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in the error. Any layout edit must keep every id and
    // type used here.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // Clickable views are found and cast in two steps so the raw View can be kept and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, then passes the view on to onClick.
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
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtAgainPassword = Utils.findRequiredViewAsType(source, R.id.edt_again_password, "field 'edtAgainPassword'", EditText.class);
    target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'editVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txv_verification, "field 'txvVerification' and method 'onClick'");
    target.txvVerification = Utils.castView(view, R.id.txv_verification, "field 'txvVerification'", TextView.class);
    txvVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SetUpPayPwdActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.edtPassword = null;
    target.edtAgainPassword = null;
    target.txvPhone = null;
    target.editVerifyCode = null;
    target.txvVerification = null;
    target.btnSubmit = null;
    target.scrollView = null;

    // Removing the listeners lets the views drop the anonymous classes that reference the
    // activity.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    txvVerificationView.setOnClickListener(null);
    txvVerificationView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

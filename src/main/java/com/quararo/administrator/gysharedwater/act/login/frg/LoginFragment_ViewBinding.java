/*
 * Connects LoginFragment to its inflated layout: the constructor looks up each bound view by id,
 * casts it into the matching fragment field, and attaches a debouncing click listener that
 * forwards to LoginFragment.onClick for the five clickable views. It is the Unbinder that
 * ButterKnife.bind returns in the fragment's onCreateView, and unbind undoes all of this once,
 * when onDestroyView runs. The clickable views are also kept in this object so their listeners can
 * be removed after the fragment's fields are cleared.
 */
package com.quararo.administrator.gysharedwater.act.login.frg;

import android.support.annotation.CallSuper;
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

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View viewTxvVerification;

  private View viewBtnLogin;

  private View viewTxvProtocol;

  private View viewTxvAlipayLogin;

  private View viewTxvWechatLogin;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearEditText.class);
    target.edtVerification = Utils.findRequiredViewAsType(source, R.id.edt_verification, "field 'edtVerification'", ClearEditText.class);
    // For clickable views the lookup and cast are split so the plain View can be stored for unbind
    // and get the listener, while the typed view goes into the fragment field.
    view = Utils.findRequiredView(source, R.id.txv_verification, "field 'txvVerification' and method 'onClick'");
    target.txvVerification = Utils.castView(view, R.id.txv_verification, "field 'txvVerification'", TextView.class);
    viewTxvVerification = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not, for example, post
    // two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The checkbox gets no listener here; LoginFragment attaches its own change listener in
    // onActivityCreated.
    target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'checkProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txv_protocol, "field 'txvProtocol' and method 'onClick'");
    target.txvProtocol = Utils.castView(view, R.id.txv_protocol, "field 'txvProtocol'", TextView.class);
    viewTxvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_wechat_login, "field 'txvWechatLogin' and method 'onClick'");
    target.txvWechatLogin = Utils.castView(view, R.id.txv_wechat_login, "field 'txvWechatLogin'", TextView.class);
    viewTxvWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_alipay_login, "field 'txvAlipayLogin' and method 'onClick'");
    target.txvAlipayLogin = Utils.castView(view, R.id.txv_alipay_login, "field 'txvAlipayLogin'", TextView.class);
    viewTxvAlipayLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Can run only once: the first call clears target, and any later call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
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
    target.checkProtocol = null;
    target.txvProtocol = null;
    target.txvWechatLogin = null;
    target.txvAlipayLogin = null;

    // Listeners are removed from the stored views, because the fragment's fields above are already
    // null.
    viewTxvVerification.setOnClickListener(null);
    viewTxvVerification = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTxvProtocol.setOnClickListener(null);
    viewTxvProtocol = null;
    viewTxvWechatLogin.setOnClickListener(null);
    viewTxvWechatLogin = null;
    viewTxvAlipayLogin.setOnClickListener(null);
    viewTxvAlipayLogin = null;
  }
}

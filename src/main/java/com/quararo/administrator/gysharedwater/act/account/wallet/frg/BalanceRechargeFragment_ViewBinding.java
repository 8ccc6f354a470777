/*
 * Connects a BalanceRechargeFragment to the views in a root view. The constructor stores each
 * found view in the fragment's fields and sends clicks on the back image and the recharge button
 * to the fragment's onClick through debounced listeners. unbind clears those fields and listeners
 * and throws if called a second time.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.frg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class BalanceRechargeFragment_ViewBinding implements Unbinder {
  private BalanceRechargeFragment target;

  private View imvHeadLeftView;

  /**
   * Holds the view found under btn_reharge, the same view stored in the fragment's btnReharge, so
   * unbind can detach its listener.
   */
  private View btnReChargeView;

  /**
   * source must hold every id below with a view of the given class, or the ButterKnife lookup
   * throws with the quoted field description.
   */
  public BalanceRechargeFragment_ViewBinding(final BalanceRechargeFragment target, View source) {
    this.target = target;

    View view;
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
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
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
    target.radioBtnWechat = Utils.findRequiredViewAsType(source, R.id.radio_btn_wechat, "field 'radioBtnWechat'", RadioButton.class);
    target.radioBtnAlipay = Utils.findRequiredViewAsType(source, R.id.radio_btn_alipay, "field 'radioBtnAlipay'", RadioButton.class);
    target.radioPayMethod = Utils.findRequiredViewAsType(source, R.id.radio_pay_method, "field 'radioPayMethod'", RadioGroup.class);
    // The untyped view is kept for the listener before being cast to Button for the fragment
    // field.
    view = Utils.findRequiredView(source, R.id.btn_reharge, "field 'btnReharge' and method 'onClick'");
    target.btnReharge = Utils.castView(view, R.id.btn_reharge, "field 'btnReharge'", Button.class);
    btnReChargeView = view;
    // Both listeners call the fragment's onClick, which chooses its action by view id; a second
    // tap that arrives before the first is released is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceRechargeFragment target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.edtAmount = null;
    target.radioBtnWechat = null;
    target.radioBtnAlipay = null;
    target.radioPayMethod = null;
    target.btnReharge = null;

    // Detaching the listeners releases the captured fragment reference held by each anonymous
    // listener.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    btnReChargeView.setOnClickListener(null);
    btnReChargeView = null;
  }
}

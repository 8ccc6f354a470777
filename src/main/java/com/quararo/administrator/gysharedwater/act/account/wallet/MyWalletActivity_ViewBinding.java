/*
 * Binds MyWalletActivity's view fields to views found under a given root and routes clicks on
 * seven of those views to the activity's single onClick handler. The constructor looks up each
 * view by resource id, casts it and stores it on the activity. Where a click is wanted, it also
 * installs a debouncing listener and keeps that view in this object's own fields. unbind must
 * follow construction and may run only once: it clears the activity's fields, then removes each
 * listener through the kept views.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private MyWalletActivity target;

  /**
   * Views that got a click listener, kept here so unbind can detach each listener without going
   * back through the activity's fields.
   */
  private View txvHeadLeftTitleView;
  private View txvHeadRightView;
  private View txvRechargeView;
  private View relIntegralView;
  private View relRecallAccountView;
  private View txvWithdrawView;
  private View txvTransferView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails here with an error
   * built from the description string, so the layout must contain every id below.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    View view;
    // Clickable views are found once as plain Views and then cast for the field, so the field and
    // the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    txvHeadLeftTitleView = view;
    // The listener calls the constructor's target parameter rather than this.target.
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    txvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvBlance = Utils.findRequiredViewAsType(source, R.id.txv_blance, "field 'txvBlance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_recharge, "field 'txvRecharge' and method 'onClick'");
    target.txvRecharge = Utils.castView(view, R.id.txv_recharge, "field 'txvRecharge'", TextView.class);
    txvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_integral, "field 'relIntegral' and method 'onClick'");
    target.relIntegral = Utils.castView(view, R.id.rel_integral, "field 'relIntegral'", RelativeLayout.class);
    relIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvRecallAccount = Utils.findRequiredViewAsType(source, R.id.txv_recall_account, "field 'txvRecallAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_recall_account, "field 'relRecallAccount' and method 'onClick'");
    target.relRecallAccount = Utils.castView(view, R.id.rel_recall_account, "field 'relRecallAccount'", RelativeLayout.class);
    relRecallAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_withdraw, "field 'txvWithdraw' and method 'onClick'");
    target.txvWithdraw = Utils.castView(view, R.id.txv_withdraw, "field 'txvWithdraw'", TextView.class);
    txvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txv_transfer has no matching field on the activity; only its click is bound, which is why
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.txv_transfer, "method 'onClick'");
    txvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail fast with
    // IllegalStateException instead of clearing twice.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds views of this layout; txvTransfer has
    // no field and so does not appear here.
    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.txvBlance = null;
    target.txvRecharge = null;
    target.txvIntegral = null;
    target.relIntegral = null;
    target.txvRecallAccount = null;
    target.relRecallAccount = null;
    target.txvWithdraw = null;

    // Listeners are removed through the kept views, which still refer to the views after the
    // activity's fields were nulled above.
    txvHeadLeftTitleView.setOnClickListener(null);
    txvHeadLeftTitleView = null;
    txvHeadRightView.setOnClickListener(null);
    txvHeadRightView = null;
    txvRechargeView.setOnClickListener(null);
    txvRechargeView = null;
    relIntegralView.setOnClickListener(null);
    relIntegralView = null;
    relRecallAccountView.setOnClickListener(null);
    relRecallAccountView = null;
    txvWithdrawView.setOnClickListener(null);
    txvWithdrawView = null;
    txvTransferView.setOnClickListener(null);
    txvTransferView = null;
  }
}

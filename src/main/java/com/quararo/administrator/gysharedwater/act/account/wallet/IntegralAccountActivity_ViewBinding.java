/*
 * Connects IntegralAccountActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's matching field. Four of those views also get click listeners that
 * forward to the activity's onClick. unbind reverses this by clearing the fields and listeners,
 * and it may run only once for each binding.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class IntegralAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks this binding as already released.
   */
  private IntegralAccountActivity target;

  /**
   * Kept only so unbind can remove the listener; there is one such field for each of the four
   * clickable views.
   */
  private View viewTxvIntegralStore;

  private View viewBtnTransferred;

  private View viewTxvHeadLeftTitle;

  private View viewTxvHeadRight;

  public IntegralAccountActivity_ViewBinding(final IntegralAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout that lacks one of these views fails at bind time.
    target.txvHint = Utils.findRequiredViewAsType(source, R.id.txv_hint, "field 'txvHint'", TextView.class);
    target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
    // Clickable views are first found as a plain View, so the same reference serves both the field
    // and the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.txv_integral_store, "field 'txvIntegralStore' and method 'onClick'");
    target.txvIntegralStore = Utils.castView(view, R.id.txv_integral_store, "field 'txvIntegralStore'", TextView.class);
    viewTxvIntegralStore = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, then passes the view
    // to onClick, whose view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilHead = Utils.findRequiredViewAsType(source, R.id.lil_head, "field 'lilHead'", LinearLayout.class);
    target.radioBtnBalanceTransferred = Utils.findRequiredViewAsType(source, R.id.radio_btn_balance_transferred, "field 'radioBtnBalanceTransferred'", CheckBox.class);
    target.imvCheck = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imvCheck'", ImageView.class);
    target.txvHint2 = Utils.findRequiredViewAsType(source, R.id.txv_hint2, "field 'txvHint2'", TextView.class);
    target.edtTransferredMoney = Utils.findRequiredViewAsType(source, R.id.edt_transferred_money, "field 'edtTransferredMoney'", EditText.class);
    target.lilHint = Utils.findRequiredViewAsType(source, R.id.lil_hint, "field 'lilHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_transferred, "field 'btnTransferred' and method 'onClick'");
    target.btnTransferred = Utils.castView(view, R.id.btn_transferred, "field 'btnTransferred'", Button.class);
    viewBtnTransferred = view;
    // A fast double tap on submit reaches onClick only once, so the password dialog is not asked
    // for twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relTransferred = Utils.findRequiredViewAsType(source, R.id.rel_transferred, "field 'relTransferred'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LNestedScrollview.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewTxvHeadLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    viewTxvHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralAccountActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds the views.
    target.txvHint = null;
    target.txvIntegral = null;
    target.txvIntegralStore = null;
    target.lilHead = null;
    target.radioBtnBalanceTransferred = null;
    target.imvCheck = null;
    target.txvHint2 = null;
    target.edtTransferredMoney = null;
    target.lilHint = null;
    target.btnTransferred = null;
    target.relTransferred = null;
    target.recyclerView = null;
    target.lilContent = null;
    target.scrollView = null;
    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;

    // Listeners are removed through the kept views, because the target fields pointing to the same
    // views were set to null above.
    viewTxvIntegralStore.setOnClickListener(null);
    viewTxvIntegralStore = null;
    viewBtnTransferred.setOnClickListener(null);
    viewBtnTransferred = null;
    viewTxvHeadLeftTitle.setOnClickListener(null);
    viewTxvHeadLeftTitle = null;
    viewTxvHeadRight.setOnClickListener(null);
    viewTxvHeadRight = null;
  }
}

/*
 * Connects the transaction record screen's views to the activity's fields and sends clicks on
 * three of them to the activity's single onClick method. The constructor looks up each view in the
 * given root by resource id. A missing view, or one of the wrong type, raises an exception that
 * names the field. For the three clickable views it also keeps the plain view in a private field,
 * so that unbind can detach the listener later. unbind works only once: it clears the stored
 * target first, so a second call throws.
 */
package com.quararo.administrator.gysharedwater.act.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  private TransactionRecordActivity target;

  /**
   * Holds the header background view, which is also the activity's imvHeadBg, only so that unbind
   * can remove the click listener set in the constructor; monthView and screenView below do the
   * same for their views.
   */
  private View headBgView;

  public TransactionRecordActivity_ViewBinding(final TransactionRecordActivity target, View source) {
    this.target = target;

    View view;
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    // The lookup and the cast are done in two steps so that the same view object can be stored in
    // headBgView and assigned, typed as ImageView, to the activity field.
    view = Utils.findRequiredView(source, R.id.imv_head_bg, "field 'imvHeadBg' and method 'onClick'");
    target.imvHeadBg = Utils.castView(view, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    headBgView = view;
    // The anonymous listener captures the final target parameter and forwards each accepted click
    // to target.onClick, so one method on the activity handles all three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    // Same pattern as the header background: find, cast into txvMonth, keep in monthView, then
    // route clicks to onClick.
    view = Utils.findRequiredView(source, R.id.txv_month, "field 'txvMonth' and method 'onClick'");
    target.txvMonth = Utils.castView(view, R.id.txv_month, "field 'txvMonth'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvExpenditure = Utils.findRequiredViewAsType(source, R.id.txv_expenditure, "field 'txvExpenditure'", TextView.class);
    target.txvIncome = Utils.findRequiredViewAsType(source, R.id.txv_income, "field 'txvIncome'", TextView.class);
    // Same pattern again for the screen-filter text, kept in screenView.
    view = Utils.findRequiredView(source, R.id.txv_screen, "field 'txvScreen' and method 'onClick'");
    target.txvScreen = Utils.castView(view, R.id.txv_screen, "field 'txvScreen'", TextView.class);
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TransactionRecordActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.txvMonth = null;
    target.txvExpenditure = null;
    target.txvIncome = null;
    target.txvScreen = null;
    target.recyclerView = null;
    target.refreshView = null;

    // Removing the listeners releases the anonymous objects that still hold the activity, and
    // nulling the views drops this object's references to them.
    headBgView.setOnClickListener(null);
    headBgView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }

  /**
   * Declared after the methods, but Java treats field position as irrelevant, so the constructor
   * can assign it.
   */
  private View monthView;

  private View screenView;
}

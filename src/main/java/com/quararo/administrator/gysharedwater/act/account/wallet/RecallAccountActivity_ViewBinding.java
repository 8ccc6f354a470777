/*
 * Binds RecallAccountActivity's view fields to views under a given root and routes clicks on three
 * of them to the activity's onClick. The constructor looks up twelve views by id and stores them
 * on the activity. It keeps the three clickable views in its own fields and gives each a
 * debouncing listener. unbind may run only once: it nulls the activity's fields, then detaches
 * those three listeners.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet;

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

import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.quararo.administrator.gysharedwater.R;

public class RecallAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value means the bindings were already cleared.
   */
  private RecallAccountActivity target;

  /**
   * Only views that got a listener are kept, so unbind can remove those listeners without using
   * the activity's fields.
   */
  private View txvHeadLeftTitleView;
  private View txvHeadRightView;
  private View btnLeaseView;

  /**
   * Every id is required: a missing view or a wrong type fails construction, so the layout must
   * contain all twelve ids, including the LNestedScrollview.
   */
  public RecallAccountActivity_ViewBinding(RecallAccountActivity target, View source) {
    this.target = target;

    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    txvHeadLeftTitleView = view;
    // The listener calls the constructor's target parameter and forwards to the same onClick as
    // the other two clickable views, which tells them apart by view id.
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
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // btnLease is found once and then cast, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.btn_lease, "field 'btnLease' and method 'onClick'");
    target.btnLease = Utils.castView(view, R.id.btn_lease, "field 'btnLease'", Button.class);
    btnLeaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lilHead = Utils.findRequiredViewAsType(source, R.id.lil_head, "field 'lilHead'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LNestedScrollview.class);
  }

  @Override
  public void unbind() {
    RecallAccountActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind throw instead of running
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
    target.txvBalance = null;
    target.recyclerView = null;
    target.btnLease = null;
    target.lilHead = null;
    target.scrollView = null;

    // Listeners are removed through the kept views, since the activity's fields are already null
    // at this point.
    txvHeadLeftTitleView.setOnClickListener(null);
    txvHeadLeftTitleView = null;
    txvHeadRightView.setOnClickListener(null);
    txvHeadRightView = null;
    btnLeaseView.setOnClickListener(null);
    btnLeaseView = null;
  }
}

/*
 * Connects NewsNoticeActivity's header, list and refresh-layout fields to views in its layout, by
 * id, when ButterKnife.bind(this) runs in onCreate. It also sends clicks on the left title and the
 * right header text to the activity's onClick. The constructor fills the target's fields and keeps
 * the two clickable views, so unbind() can later remove their listeners and null every field.
 * unbind() may run only once.
 */
package com.quararo.administrator.gysharedwater.act.news;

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

public class NewsNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); afterwards it is null, which is how a second unbind() call is detected.
   */
  private NewsNoticeActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view.
   */
  private View viewTxvHeadLeftTitle;

  private View viewTxvHeadRight;

  public NewsNoticeActivity_ViewBinding(final NewsNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout mismatch shows up at bind time rather than as a null field later.
    target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    // The view is looked up once and used both for the field and for the click listener; the
    // description string names the field and the method in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewTxvHeadLeftTitle = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not run onClick twice.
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
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsNoticeActivity target = this.target;
    // A second call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.relHead = null;
    target.recyclerView = null;
    target.refreshView = null;

    // Removing the listeners means these views no longer reference the activity through the
    // anonymous click handlers.
    viewTxvHeadLeftTitle.setOnClickListener(null);
    viewTxvHeadLeftTitle = null;
    viewTxvHeadRight.setOnClickListener(null);
    viewTxvHeadRight = null;
  }
}

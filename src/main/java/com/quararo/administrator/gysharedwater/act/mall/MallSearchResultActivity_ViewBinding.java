/*
 * Binds MallSearchResultActivity's header views, refresh layout and list to their views in source,
 * and releases them again in unbind. Only the back image gets a click handler: a debouncing
 * listener that forwards to target.onClick. The other views are just looked up, cast and stored.
 * unbind may run only once; it clears target and every bound field, then detaches that one
 * listener.
 */
package com.quararo.administrator.gysharedwater.act.mall;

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

public class MallSearchResultActivity_ViewBinding implements Unbinder {
  private MallSearchResultActivity target;

  private View imvHeadLeftView;

  public MallSearchResultActivity_ViewBinding(final MallSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error naming the field if the id is absent from source or
    // the view has another type.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    // Saved separately so unbind can still reach this view after target.imvHeadLeft is set to
    // null.
    imvHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallSearchResultActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.recyclerView = null;
    target.refreshView = null;

    // Removes the one listener set in the constructor, so the view no longer calls back into the
    // activity.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
  }
}

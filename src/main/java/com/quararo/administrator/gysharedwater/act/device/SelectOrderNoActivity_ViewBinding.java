/*
 * Binds SelectOrderNoActivity's annotated fields to views under the given root, including the list
 * and the refresh layout, and sends back-arrow clicks to its onClick. The activity calls
 * ButterKnife.bind before its onCreate setup touches refreshView or recyclerView, so these fields
 * are set by then. unbind clears the fields and the listener, and works only once: target is
 * nulled first, so a repeat call throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.device;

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

public class SelectOrderNoActivity_ViewBinding implements Unbinder {
  private SelectOrderNoActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's field is nulled.
   */
  private View imvHeadLeftView;

  public SelectOrderNoActivity_ViewBinding(final SelectOrderNoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, with the given description in the
    // error.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // Found as a plain View first, so one instance serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the view for onClick's id
    // switch.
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
    // The list and the refresh layout are bound by field only; the activity sets their listeners
    // itself in onCreate.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectOrderNoActivity target = this.target;
    // A second call throws here, because the first call cleared target.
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

    // Detached through the retained view, since the activity's field was cleared above.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
  }
}

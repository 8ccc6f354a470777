/*
 * Binds ShoppingCartActivity's fields to the views in its layout, and routes clicks on the back
 * arrow, select-all and exchange views to the activity's onClick. unbind reverses both steps. It
 * nulls every field, detaches the three listeners, and may be called only once.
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

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared; a second unbind then throws.
   */
  private ShoppingCartActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View imvHeadLeftView;
  private View radioBtnAllView;
  private View txvExchangeView;

  /**
   * Each required lookup fails, with the quoted field description, if the id is missing or the
   * view has the wrong type. A layout that lacks any of these views therefore fails here, not
   * later.
   */
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // Views that also take a click handler are looked up first, then cast, so one lookup serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives right after one it has
    // just handled, so double taps do not send the same action twice.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    // The select-all view gets the same lookup, cast and listener steps, routed to the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.radio_btn_all, "field 'radioBtnAll' and method 'onClick'");
    target.radioBtnAll = Utils.castView(view, R.id.radio_btn_all, "field 'radioBtnAll'", TextView.class);
    radioBtnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.txv_total_integral, "field 'txvTotalIntegral'", TextView.class);
    // The exchange view follows the same steps; its clicks lead to the order-building branch of
    // onClick.
    view = Utils.findRequiredView(source, R.id.txv_exchange, "field 'txvExchange' and method 'onClick'");
    target.txvExchange = Utils.castView(view, R.id.txv_exchange, "field 'txvExchange'", TextView.class);
    txvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads the target into a local before clearing the field, so the guard below fires on any call
   * after the first.
   */
  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is nulled, so the activity no longer holds the layout's
    // views.
    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.radioBtnAll = null;
    target.txvTotalIntegral = null;
    target.txvExchange = null;

    // Listeners are detached so the views stop calling into the released activity.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    radioBtnAllView.setOnClickListener(null);
    radioBtnAllView = null;
    txvExchangeView.setOnClickListener(null);
    txvExchangeView = null;
  }
}

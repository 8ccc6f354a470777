/*
 * Wires the order detail fragment's fields to views in its inflated layout, and sends clicks on
 * the head-left title, logistics and last-button views to the fragment's onClick. The constructor
 * looks up every view by ID inside the source view and assigns it to the matching fragment field.
 * Three of those views also get a click listener, and their View references are kept here.
 * unbind() must run exactly once: it nulls the fragment's fields and removes those three
 * listeners.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.quararo.administrator.gysharedwater.R;

public class CommodityOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private CommodityOrderDetailFragment target;

  /**
   * These three references are kept only so unbind() can detach their click listeners after the
   * fragment's own fields have been cleared.
   */
  private View txvHeadLeftTitleView;
  private View txvLogisticsView;
  private View txvLastBtnView;

  /**
   * Each lookup throws if the ID is missing from source or the view has the wrong type, and the
   * quoted string names the field in that error. Lookups run in order, so the first missing view
   * stops binding and leaves the later fields unset.
   */
  public CommodityOrderDetailFragment_ViewBinding(final CommodityOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    target.txvStatusInfo = Utils.findRequiredViewAsType(source, R.id.txv_status_info, "field 'txvStatusInfo'", TextView.class);
    target.imvStatusImg = Utils.findRequiredViewAsType(source, R.id.imv_status_img, "field 'imvStatusImg'", ImageView.class);
    target.relCurHead = Utils.findRequiredViewAsType(source, R.id.rel_cur_head, "field 'relCurHead'", RelativeLayout.class);
    target.imvAddressIcon = Utils.findRequiredViewAsType(source, R.id.imv_address_icon, "field 'imvAddressIcon'", ImageView.class);
    target.txvReceiver = Utils.findRequiredViewAsType(source, R.id.txv_receiver, "field 'txvReceiver'", TextView.class);
    target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    target.relSelectedAddress = Utils.findRequiredViewAsType(source, R.id.rel_selected_address, "field 'relSelectedAddress'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_order_num, "field 'txvOrderNum'", TextView.class);
    target.txvCommodityNum = Utils.findRequiredViewAsType(source, R.id.txv_commodity_num, "field 'txvCommodityNum'", TextView.class);
    target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LNestedScrollview.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    // A clickable view is found once, then cast for the field, remembered for unbind() and given a
    // listener. The description names both the field and the method, so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    txvHeadLeftTitleView = view;
    // DebouncingOnClickListener swallows a repeat click that comes before the earlier one has been
    // dispatched, so a double tap calls onClick once. All three views share the same onClick,
    // which receives the clicked View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    // Uses findRequiredView with no cast, so any view type is accepted for this field.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.txvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.txv_total_integral, "field 'txvTotalIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_logistics, "field 'txvLogistics' and method 'onClick'");
    target.txvLogistics = Utils.castView(view, R.id.txv_logistics, "field 'txvLogistics'", TextView.class);
    txvLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_last_btn, "field 'txvLastBtn' and method 'onClick'");
    target.txvLastBtn = Utils.castView(view, R.id.txv_last_btn, "field 'txvLastBtn'", TextView.class);
    txvLastBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityOrderDetailFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the fragment, while the local copy is still
    // used below.
    this.target = null;

    // Nulling every field lets the fragment outlive its view hierarchy without holding on to the
    // old views.
    target.txvStatusInfo = null;
    target.imvStatusImg = null;
    target.relCurHead = null;
    target.imvAddressIcon = null;
    target.txvReceiver = null;
    target.txvPhone = null;
    target.txvAddress = null;
    target.relSelectedAddress = null;
    target.recyclerView = null;
    target.txvTime = null;
    target.txvOrderNum = null;
    target.txvCommodityNum = null;
    target.txvIntegral = null;
    target.lilContent = null;
    target.scrollView = null;
    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.viewDivider = null;
    target.txvTotalIntegral = null;
    target.txvLogistics = null;
    target.txvLastBtn = null;

    // Removing each listener drops the reference that view holds back to the fragment through the
    // anonymous listener.
    txvHeadLeftTitleView.setOnClickListener(null);
    txvHeadLeftTitleView = null;
    txvLogisticsView.setOnClickListener(null);
    txvLogisticsView = null;
    txvLastBtnView.setOnClickListener(null);
    txvLastBtnView = null;
  }
}

/*
 * Connects CommodityDetailActivity to its layout. The constructor looks up each view by id in
 * source, casts it to the field's type and assigns it to the activity. Six clickable views also
 * get a listener that forwards taps to the activity's onClick. Those six views are kept in fields
 * so unbind can detach their listeners after nulling every view field. unbind works once; a second
 * call throws.
 */
package com.quararo.administrator.gysharedwater.act.mall;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.controls.FNestedScrollview;
import com.quararo.administrator.gysharedwater.R;
import com.youth.banner.Banner;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as its guard against a second call.
   */
  private CommodityDetailActivity target;

  /**
   * Each view holding a click listener is kept here; unbind needs it to detach the listener, since
   * the target's fields are nulled first.
   */
  private View viewShoppingCart;

  private View viewAddCart;

  private View viewHeadLeft;

  private View viewExchange;

  private View viewBack;

  private View viewFormat;

  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the given description when the id is absent from the layout
    // or the view is not of the requested class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txvCommodityName = Utils.findRequiredViewAsType(source, R.id.txv_commodity_name, "field 'txvCommodityName'", TextView.class);
    target.txvHint = Utils.findRequiredViewAsType(source, R.id.txv_hint, "field 'txvHint'", TextView.class);
    target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
    target.txvFormat = Utils.findRequiredViewAsType(source, R.id.txv_format, "field 'txvFormat'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", FNestedScrollview.class);
    // Looked up and cast in two steps because the untyped view is also needed to attach the
    // listener and to store in viewShoppingCart.
    view = Utils.findRequiredView(source, R.id.txv_shopping_cart, "field 'txvShoppingCart' and method 'onClick'");
    target.txvShoppingCart = Utils.castView(view, R.id.txv_shopping_cart, "field 'txvShoppingCart'", TextView.class);
    viewShoppingCart = view;
    // A debouncing listener drops rapid repeat taps, so one double tap does not run onClick twice.
    // It captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relShoppingCart = Utils.findRequiredViewAsType(source, R.id.rel_shopping_cart, "field 'relShoppingCart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_add_cart, "field 'txvAddCart' and method 'onClick'");
    target.txvAddCart = Utils.castView(view, R.id.txv_add_cart, "field 'txvAddCart'", TextView.class);
    viewAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_exchange, "field 'txvExchange' and method 'onClick'");
    target.txvExchange = Utils.castView(view, R.id.txv_exchange, "field 'txvExchange'", TextView.class);
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilBottom = Utils.findRequiredViewAsType(source, R.id.lil_bottom, "field 'lilBottom'", LinearLayout.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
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
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClick'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lil_format, "field 'lilFormat' and method 'onClick'");
    target.lilFormat = Utils.castView(view, R.id.lil_format, "field 'lilFormat'", LinearLayout.class);
    viewFormat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once; afterwards the activity's bound fields are null and must not be
   * used.
   */
  @Override
  public void unbind() {
    CommodityDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard holds even if a later line throws.
    this.target = null;

    target.banner = null;
    target.txvCommodityName = null;
    target.txvHint = null;
    target.txvIntegral = null;
    target.txvFormat = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.scrollView = null;
    target.txvShoppingCart = null;
    target.relShoppingCart = null;
    target.txvAddCart = null;
    target.txvExchange = null;
    target.lilBottom = null;
    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.imvBack = null;
    target.lilFormat = null;

    // Removing the listeners drops their captured reference to the activity along with the stored
    // views.
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFormat.setOnClickListener(null);
    viewFormat = null;
  }
}

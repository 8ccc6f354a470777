/*
 * Binds the confirm-order row's views to its ViewHolder and sends clicks on the minus and plus
 * buttons to the holder's onClick. The two button views are kept in fields so that unbind() can
 * detach their listeners as well as null the holder's fields. One instance serves one holder, and
 * unbind() may run only once.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderAdapter.ViewHolder target;

  /**
   * Kept so unbind() can reach the button after the holder's own field has been cleared.
   */
  private View viewImbLess;

  private View viewImbAdd;

  public ConfirmOrderAdapter$ViewHolder_ViewBinding(final ConfirmOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imvShoppingImg = Utils.findRequiredViewAsType(source, R.id.imv_shopping_img, "field 'imvShoppingImg'", ImageView.class);
    target.txvCommodityName = Utils.findRequiredViewAsType(source, R.id.txv_commodity_name, "field 'txvCommodityName'", TextView.class);
    target.txvCommodityFormat = Utils.findRequiredViewAsType(source, R.id.txv_commodity_format, "field 'txvCommodityFormat'", TextView.class);
    target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
    // One lookup serves both the field and the click binding, so the message names both if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.imb_less, "field 'imbLess' and method 'onClick'");
    target.imbLess = Utils.castView(view, R.id.imb_less, "field 'imbLess'", ImageButton.class);
    viewImbLess = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so quick double taps don't change the quantity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_add, "field 'imbAdd' and method 'onClick'");
    target.imbAdd = Utils.castView(view, R.id.imb_add, "field 'imbAdd'", ImageButton.class);
    viewImbAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvShoppingImg = null;
    target.txvCommodityName = null;
    target.txvCommodityFormat = null;
    target.txvIntegral = null;
    target.imbLess = null;
    target.txvNum = null;
    target.imbAdd = null;

    // Removing the listeners drops their references to the holder, so a button that stays alive no
    // longer calls into it.
    viewImbLess.setOnClickListener(null);
    viewImbLess = null;
    viewImbAdd.setOnClickListener(null);
    viewImbAdd = null;
  }
}

/*
 * Connects CommodityOrderEvaluateActivity's annotated view fields to the views in its inflated
 * layout. It also sends clicks on the back arrow and on the header's right text to the activity's
 * onClick, where the right text submits the review. The constructor looks up every field in one
 * pass and hooks the two clicks. unbind clears all fields, then removes both click listeners. The
 * target reference shows whether the bindings are still active.
 */
package com.quararo.administrator.gysharedwater.act.mall.order;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.controls.StarGradeView;
import com.quararo.administrator.gysharedwater.R;

public class CommodityOrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind nulls it first, so a second call throws instead of clearing
   * twice.
   */
  private CommodityOrderEvaluateActivity target;

  /**
   * Kept only so unbind can detach the back arrow's click listener.
   */
  private View viewHeadLeft;

  /**
   * Kept only so unbind can detach the listener on the right header text, which triggers the save.
   */
  private View viewHeadRight;

  public CommodityOrderEvaluateActivity_ViewBinding(final CommodityOrderEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, and the error names the field.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // This view is fetched once and used both for the field and for the click hook, so the message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // The debouncing listener ignores further clicks until the next frame, so a double tap does
    // not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    viewHeadRight = view;
    // Debouncing matters more here because each accepted click on the right text can post a review
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvCommodityImg = Utils.findRequiredViewAsType(source, R.id.imv_commodity_img, "field 'imvCommodityImg'", ImageView.class);
    target.txvCommodityName = Utils.findRequiredViewAsType(source, R.id.txv_commodity_name, "field 'txvCommodityName'", TextView.class);
    target.txvCommodityFormat = Utils.findRequiredViewAsType(source, R.id.txv_commodity_format, "field 'txvCommodityFormat'", TextView.class);
    target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
    target.txvCommodityNum = Utils.findRequiredViewAsType(source, R.id.txv_commodity_num, "field 'txvCommodityNum'", TextView.class);
    target.edtOrderEvaluate = Utils.findRequiredViewAsType(source, R.id.edt_order_evaluate, "field 'edtOrderEvaluate'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    // The star view is bound like any other field. Its selection callback is registered in the
    // activity's onCreate, not here.
    target.starGradeView = Utils.findRequiredViewAsType(source, R.id.star_grade_view, "field 'starGradeView'", StarGradeView.class);
  }

  @Override
  public void unbind() {
    CommodityOrderEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view tree once the bindings are
    // released.
    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.imvCommodityImg = null;
    target.txvCommodityName = null;
    target.txvCommodityFormat = null;
    target.txvIntegral = null;
    target.txvCommodityNum = null;
    target.edtOrderEvaluate = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.lilContent = null;
    target.starGradeView = null;

    // Both listeners are removed so the views no longer call into the activity after unbinding.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
  }
}

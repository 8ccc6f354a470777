/*
 * Binds the views of the evaluation screen's layout to fields of a ReserveEvaluateActivity and
 * wires two header views to its onClick. The constructor must run after the layout is attached to
 * source, because each lookup is required and fails for a missing id. unbind reverses the whole
 * binding and may be called only once.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.controls.StarGradeView;
import com.quararo.administrator.gysharedwater.R;

public class ReserveEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the target's fields; unbind sets it to null, which marks this
   * binding as spent.
   */
  private ReserveEvaluateActivity target;

  /**
   * The two clickable header views are held here so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View headLeftView;
  private View headRightView;

  public ReserveEvaluateActivity_ViewBinding(ReserveEvaluateActivity target, View source) {
    this.target = target;

    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    View view;
    // Found as a plain View first so the same instance can be cast into the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    headLeftView = view;
    // The listener captures the constructor's target argument, not the field. It forwards
    // debounced clicks to onClick and stays attached until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtEvaluate = Utils.findRequiredViewAsType(source, R.id.edt_evaluate, "field 'edtEvaluate'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.starGradeView = Utils.findRequiredViewAsType(source, R.id.star_grade_view, "field 'starGradeView'", StarGradeView.class);
  }

  @Override
  public void unbind() {
    ReserveEvaluateActivity target = this.target;
    // A second unbind throws rather than passing silently, since the target reference is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.edtEvaluate = null;
    target.recyclerView = null;
    target.starGradeView = null;

    // The listeners capture the activity, so they are detached and the view references dropped;
    // after this the binding holds nothing of the target.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
  }
}

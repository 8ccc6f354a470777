/*
 * Connects SetUpRecommendIdActivity's annotated fields to its layout's views. Clicks on the back
 * icon and the submit button go to the activity's onClick. The constructor keeps both clickable
 * views so unbind can detach their listeners before it nulls the activity's fields. A binding can
 * be unbound only once.
 */
package com.quararo.administrator.gysharedwater.act.setup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class SetUpRecommendIdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so the null check there rejects a second call.
   */
  private SetUpRecommendIdActivity target;

  /**
   * Kept only for unbind, as is btnSubmitView.
   */
  private View imvHeadLeftView;

  private View btnSubmitView;

  public SetUpRecommendIdActivity_ViewBinding(final SetUpRecommendIdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from source or the view has another type.
    // The layout must keep all nine ids and types.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // Drops repeat clicks until the first is handled, then forwards the view to onClick, which
    // switches on its id.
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
    target.edtRecommendId = Utils.findRequiredViewAsType(source, R.id.edt_recommend_id, "field 'edtRecommendId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpRecommendIdActivity target = this.target;
    // Throws IllegalStateException if called again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.edtRecommendId = null;
    target.btnSubmit = null;

    // Detaching the listeners stops the views from holding classes that reference the activity.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

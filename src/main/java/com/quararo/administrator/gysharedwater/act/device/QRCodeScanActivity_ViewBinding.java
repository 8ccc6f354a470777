/*
 * Connects QRCodeScanActivity's annotated fields to views found under the given root and routes
 * back-arrow clicks to its onClick. unbind clears every field and detaches that listener. The
 * constructor must run before the activity reads any of these fields. unbind works only once: it
 * nulls target, so a second call throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quararo.administrator.gysharedwater.R;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's own field has been cleared.
   */
  private View imvHeadLeftView;

  public QRCodeScanActivity_ViewBinding(final QRCodeScanActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, and the error is reported with the
    // given description.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // The view is looked up as a plain View first, so one instance serves both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // The debouncing listener drops clicks that arrive in quick succession. It then passes the
    // view on, so onClick can switch on its id.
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
    target.viewZxing = Utils.findRequiredViewAsType(source, R.id.view_zxing, "field 'viewZxing'", ZXingView.class);
  }

  @Override
  public void unbind() {
    QRCodeScanActivity target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.viewZxing = null;

    // The listener is removed through the retained view, since the activity's field was just
    // nulled.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
  }
}

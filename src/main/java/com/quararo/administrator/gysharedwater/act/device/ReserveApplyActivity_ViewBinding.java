/*
 * Binds ReserveApplyActivity's annotated fields to views under the given root and sends clicks
 * from the back arrow and all five menu entries to its single onClick. Each clickable view is kept
 * in its own field, so unbind can detach its listener after the activity's fields are cleared.
 * unbind may run only once: target is nulled first, so a repeat call throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ReserveApplyActivity_ViewBinding implements Unbinder {
  private ReserveApplyActivity target;

  private View imvHeadLeftView;

  private View txvInstallView;

  private View txvMobileMachineView;

  private View txvReplaceFilterView;

  private View txvMaintainView;

  /**
   * This is the only reference to the return entry, because the activity declares no field for it.
   */
  private View txvReturnDeviceView;

  public ReserveApplyActivity_ViewBinding(final ReserveApplyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, with the given description in the
    // error.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // Each clickable entry follows the same steps: find it as a View, cast it into the typed
    // field, keep it, then attach a listener.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // The debouncing listener ignores clicks that arrive in quick succession and forwards the
    // view, so onClick can switch on its id.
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
    // The install, move, filter and maintain entries below repeat the back arrow's pattern.
    view = Utils.findRequiredView(source, R.id.txv_install, "field 'txvInstall' and method 'onClick'");
    target.txvInstall = Utils.castView(view, R.id.txv_install, "field 'txvInstall'", TextView.class);
    txvInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_mobile_machine, "field 'txvMobileMachine' and method 'onClick'");
    target.txvMobileMachine = Utils.castView(view, R.id.txv_mobile_machine, "field 'txvMobileMachine'", TextView.class);
    txvMobileMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_replace_filter, "field 'txvReplaceFilter' and method 'onClick'");
    target.txvReplaceFilter = Utils.castView(view, R.id.txv_replace_filter, "field 'txvReplaceFilter'", TextView.class);
    txvReplaceFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_maintain, "field 'txvMaintain' and method 'onClick'");
    target.txvMaintain = Utils.castView(view, R.id.txv_maintain, "field 'txvMaintain'", TextView.class);
    txvMaintainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found without a cast, since no field receives it; the description names only the method.
    view = Utils.findRequiredView(source, R.id.txv_return_a_device, "method 'onClick'");
    txvReturnDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveApplyActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The return entry has no field, so only eleven fields are cleared.
    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.txvInstall = null;
    target.txvMobileMachine = null;
    target.txvReplaceFilter = null;
    target.txvMaintain = null;

    // Listeners are removed through the retained views, since the activity's fields were just
    // nulled. All six sources are detached, including the return entry.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    txvInstallView.setOnClickListener(null);
    txvInstallView = null;
    txvMobileMachineView.setOnClickListener(null);
    txvMobileMachineView = null;
    txvReplaceFilterView.setOnClickListener(null);
    txvReplaceFilterView = null;
    txvMaintainView.setOnClickListener(null);
    txvMaintainView = null;
    txvReturnDeviceView.setOnClickListener(null);
    txvReturnDeviceView = null;
  }
}

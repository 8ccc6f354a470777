/*
 * Connects the dialog's three option TextViews to its inflated layout and sends their clicks to
 * the dialog's onClick; unbind() reverses both steps. The constructor needs a root view that
 * contains all three ids.
 */
package com.quararo.administrator.gysharedwater.act.device.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class DeviceFeatureDialog_ViewBinding implements Unbinder {
  private DeviceFeatureDialog target;

  /**
   * Each clickable view is kept so that unbind() can detach its listener after the dialog's fields
   * have been nulled.
   */
  private View viewTxvStart;

  private View viewTxvStrongPunch;

  private View viewTxvStrongSynchronous;

  public DeviceFeatureDialog_ViewBinding(final DeviceFeatureDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.txv_start, "field 'txvStart' and method 'onClick'");
    target.txvStart = Utils.castView(view, R.id.txv_start, "field 'txvStart'", TextView.class);
    viewTxvStart = view;
    // Clicks pass through Butter Knife's debouncing listener and reach onClick with the view
    // itself, which the dialog tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_strong_punch, "field 'txvStrongPunch' and method 'onClick'");
    target.txvStrongPunch = Utils.castView(view, R.id.txv_strong_punch, "field 'txvStrongPunch'", TextView.class);
    viewTxvStrongPunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_strong_synchronous, "field 'txvStrongSynchronous' and method 'onClick'");
    target.txvStrongSynchronous = Utils.castView(view, R.id.txv_strong_synchronous, "field 'txvStrongSynchronous'", TextView.class);
    viewTxvStrongSynchronous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFeatureDialog target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvStart = null;
    target.txvStrongPunch = null;
    target.txvStrongSynchronous = null;

    // Removing the listeners drops the anonymous classes that refer to the dialog, so the views
    // stop holding it.
    viewTxvStart.setOnClickListener(null);
    viewTxvStart = null;
    viewTxvStrongPunch.setOnClickListener(null);
    viewTxvStrongPunch = null;
    viewTxvStrongSynchronous.setOnClickListener(null);
    viewTxvStrongSynchronous = null;
  }
}

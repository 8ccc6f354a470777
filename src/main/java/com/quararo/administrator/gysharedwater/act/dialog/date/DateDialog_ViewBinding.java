/*
 * Connects a DateDialog to its inflated layout. The constructor looks up the three wheels and two
 * buttons by id, stores them in the dialog's fields and routes both button clicks to
 * DateDialog.onClick. unbind reverses this by nulling those fields and dropping the click
 * listeners, and it may run only once per instance.
 */
package com.quararo.administrator.gysharedwater.act.dialog.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.wheel.view.WheelView;

public class DateDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value marks the binding as already released.
   */
  private DateDialog target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View cancelView;

  private View confirmView;

  @UiThread
  public DateDialog_ViewBinding(final DateDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout that lacks one of these ids, or holds a view of
    // another type there, fails the bind.
    target.wheelViewYears = Utils.findRequiredViewAsType(source, R.id.wheel_view_years, "field 'wheelViewYears'", WheelView.class);
    target.wheelViewMonth = Utils.findRequiredViewAsType(source, R.id.wheel_view_month, "field 'wheelViewMonth'", WheelView.class);
    target.wheelViewDay = Utils.findRequiredViewAsType(source, R.id.wheel_view_day, "field 'wheelViewDay'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.txv_cancel, "field 'txvCancel' and method 'onClick'");
    target.txvCancel = Utils.castView(view, R.id.txv_cancel, "field 'txvCancel'", Button.class);
    cancelView = view;
    // The debouncing listener drops a click that arrives right after another, which limits
    // duplicate confirm callbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
    target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateDialog target = this.target;
    // The target is read and cleared first, so a second unbind throws instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelViewYears = null;
    target.wheelViewMonth = null;
    target.wheelViewDay = null;
    target.txvCancel = null;
    target.txvConfirm = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

/*
 * Connects a YearMonthDialog to its layout. The constructor fetches the two wheels and the two
 * text-view buttons by id, assigns them to the dialog's fields and sends both clicks to
 * YearMonthDialog.onClick. unbind clears those fields and listeners, and it throws if called
 * again.
 */
package com.quararo.administrator.gysharedwater.act.dialog.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.wheel.view.WheelView;

public class YearMonthDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private YearMonthDialog target;

  private View cancelView;

  /**
   * The cancel and confirm views are kept only so unbind can remove their listeners.
   */
  private View confirmView;

  @UiThread
  public YearMonthDialog_ViewBinding(final YearMonthDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so the bind fails if an id is missing or holds a view of the wrong
    // type.
    target.wheelViewYears = Utils.findRequiredViewAsType(source, R.id.wheel_view_years, "field 'wheelViewYears'", WheelView.class);
    target.wheelViewMonth = Utils.findRequiredViewAsType(source, R.id.wheel_view_month, "field 'wheelViewMonth'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.txv_cancel, "field 'txvCancel' and method 'onClick'");
    target.txvCancel = Utils.castView(view, R.id.txv_cancel, "field 'txvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
    target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
    confirmView = view;
    // Clicks go to the dialog captured by the constructor rather than the field, so removing the
    // listener in unbind is what stops them.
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
    YearMonthDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelViewYears = null;
    target.wheelViewMonth = null;
    target.txvCancel = null;
    target.txvConfirm = null;

    // The listeners can still be detached after the dialog's fields are nulled, because the views
    // remain held here in cancelView and confirmView.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

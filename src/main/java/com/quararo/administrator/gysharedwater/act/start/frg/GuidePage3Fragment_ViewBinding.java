/*
 * Binds GuidePage3Fragment's btnMian field to the view with id btn_mian and sends that view's
 * clicks, through a DebouncingOnClickListener, to the fragment's onClick. unbind reverses this
 * once: it nulls the field, removes the listener and drops the target, and a second call throws.
 */
package com.quararo.administrator.gysharedwater.act.start.frg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class GuidePage3Fragment_ViewBinding implements Unbinder {
  private GuidePage3Fragment target;

  private View btnMianView;

  public GuidePage3Fragment_ViewBinding(final GuidePage3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks btn_mian; the message text names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.btn_mian, "field 'btnMian' and method 'onClick'");
    target.btnMian = Utils.castView(view, R.id.btn_mian, "field 'btnMian'", TextView.class);
    btnMianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuidePage3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMian = null;

    btnMianView.setOnClickListener(null);
    btnMianView = null;
  }
}

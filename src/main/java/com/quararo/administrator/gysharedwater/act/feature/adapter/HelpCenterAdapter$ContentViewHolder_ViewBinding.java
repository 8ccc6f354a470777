/*
 * Fills ContentViewHolder's text and remove views and forwards debounced taps on the remove label
 * to the holder's onClick. removeView is kept so unbind can take the listener off it. unbind nulls
 * target first, so a second call throws.
 */
package com.quararo.administrator.gysharedwater.act.feature.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class HelpCenterAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private HelpCenterAdapter.ContentViewHolder target;

  private View removeView;

  public HelpCenterAdapter$ContentViewHolder_ViewBinding(final HelpCenterAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.txvText = Utils.findRequiredViewAsType(source, R.id.txv_text, "field 'txvText'", TextView.class);
    // Found as a plain View so the same reference can be cast into the field and also receive the
    // click listener.
    removeView = Utils.findRequiredView(source, R.id.txv_remove, "field 'txvRemove' and method 'onClick'");
    target.txvRemove = Utils.castView(removeView, R.id.txv_remove, "field 'txvRemove'", TextView.class);
    removeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvText = null;
    target.txvRemove = null;

    // The listener is removed so the anonymous class no longer holds the holder.
    removeView.setOnClickListener(null);
    removeView = null;
  }
}

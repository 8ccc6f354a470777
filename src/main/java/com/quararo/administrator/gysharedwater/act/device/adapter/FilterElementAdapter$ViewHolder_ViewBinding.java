/*
 * Binds the filter element view and the two text views of a FilterElementAdapter row holder, and
 * sends clicks on the filter element view to the holder's onClick. unbind() clears the three
 * fields and that click listener.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.device.view.FilterElementView;

public class FilterElementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterElementAdapter.ViewHolder target;

  private View viewFilterElement;

  public FilterElementAdapter$ViewHolder_ViewBinding(final FilterElementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The filter element view is both a field and a click target. A missing id, or a view that is
    // not a FilterElementView, makes binding throw.
    view = Utils.findRequiredView(source, R.id.filter_element_view, "field 'filterElementView' and method 'onClick'");
    target.filterElementView = Utils.castView(view, R.id.filter_element_view, "field 'filterElementView'", FilterElementView.class);
    viewFilterElement = view;
    // Clicks are debounced, so a rapid second tap is dropped before onClick sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvSurplusDay = Utils.findRequiredViewAsType(source, R.id.txv_surplus_day, "field 'txvSurplusDay'", TextView.class);
    target.txvFilterElementName = Utils.findRequiredViewAsType(source, R.id.txv_filter_element_name, "field 'txvFilterElementName'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterElementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterElementView = null;
    target.txvSurplusDay = null;
    target.txvFilterElementName = null;

    // Removing the listener releases the holder referenced by the anonymous click handler.
    viewFilterElement.setOnClickListener(null);
    viewFilterElement = null;
  }
}

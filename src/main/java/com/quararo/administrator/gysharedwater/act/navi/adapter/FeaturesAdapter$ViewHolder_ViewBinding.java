/*
 * Wires the txv_features TextView of a FeaturesAdapter row into its holder at construction and
 * clears it again on unbind, so the holder stops referencing the row view.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class FeaturesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeaturesAdapter.ViewHolder target;

  public FeaturesAdapter$ViewHolder_ViewBinding(FeaturesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txvFeatures = Utils.findRequiredViewAsType(source, R.id.txv_features, "field 'txvFeatures'", TextView.class);
  }

  @Override
  public void unbind() {
    FeaturesAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvFeatures = null;
  }
}

/*
 * Assigns the txv_service_feature TextView of a service menu row to the holder's txvServiceFeature
 * field on construction and clears it on unbind.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ServiceFeatureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceFeatureAdapter.ViewHolder target;

  public ServiceFeatureAdapter$ViewHolder_ViewBinding(ServiceFeatureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at construction if the row layout lacks this id.
    target.txvServiceFeature = Utils.findRequiredViewAsType(source, R.id.txv_service_feature, "field 'txvServiceFeature'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceFeatureAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvServiceFeature = null;
  }
}

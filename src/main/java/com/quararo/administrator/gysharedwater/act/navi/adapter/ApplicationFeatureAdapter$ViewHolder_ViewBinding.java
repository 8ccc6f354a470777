/*
 * Connects an ApplicationFeatureAdapter.ViewHolder to its row layout: the constructor looks up the
 * required icon and text views by id and stores them in the holder's fields, and unbind clears
 * those fields again.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ApplicationFeatureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplicationFeatureAdapter.ViewHolder target;

  public ApplicationFeatureAdapter$ViewHolder_ViewBinding(ApplicationFeatureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imvApplicationFeature = Utils.findRequiredViewAsType(source, R.id.imv_application_feature, "field 'imvApplicationFeature'", ImageView.class);
    target.txvFeature = Utils.findRequiredViewAsType(source, R.id.txv_feature, "field 'txvFeature'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplicationFeatureAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvApplicationFeature = null;
    target.txvFeature = null;
  }
}

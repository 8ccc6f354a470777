/*
 * Looks up TitleViewHolder's title text and more icon from its item view, throwing through Utils
 * if either is missing, and nulls both in unbind. No click is bound here, because the holder sets
 * its own listener on the whole row.
 */
package com.quararo.administrator.gysharedwater.act.feature.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class HelpCenterAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private HelpCenterAdapter.TitleViewHolder target;

  public HelpCenterAdapter$TitleViewHolder_ViewBinding(HelpCenterAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.imvMore = Utils.findRequiredViewAsType(source, R.id.imv_more, "field 'imvMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    HelpCenterAdapter.TitleViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.imvMore = null;
  }
}

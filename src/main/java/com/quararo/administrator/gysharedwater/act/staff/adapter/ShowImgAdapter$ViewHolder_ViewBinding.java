/*
 * Binds a ShowImgAdapter row holder's single image field from the row view, failing if the view is
 * missing or not an ImageView, and clears it on unbind.
 */
package com.quararo.administrator.gysharedwater.act.staff.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ShowImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowImgAdapter.ViewHolder target;

  public ShowImgAdapter$ViewHolder_ViewBinding(ShowImgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imvAddImg = Utils.findRequiredViewAsType(source, R.id.imv_add_img, "field 'imvAddImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowImgAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvAddImg = null;
  }
}

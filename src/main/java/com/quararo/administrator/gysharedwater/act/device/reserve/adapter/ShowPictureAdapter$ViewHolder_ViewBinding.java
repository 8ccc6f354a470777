/*
 * Looks up the picture ImageView of a row by id and stores it in the holder. unbind clears it and
 * throws IllegalStateException if called again.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ShowPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowPictureAdapter.ViewHolder target;

  public ShowPictureAdapter$ViewHolder_ViewBinding(ShowPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imvAddImg = Utils.findRequiredViewAsType(source, R.id.imv_add_img, "field 'imvAddImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowPictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.imvAddImg = null;
  }
}

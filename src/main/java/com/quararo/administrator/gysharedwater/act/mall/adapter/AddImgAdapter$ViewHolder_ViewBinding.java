/*
 * Binds the single image view of an AddImgAdapter row to its holder field. unbind nulls both the
 * holder reference and that field, and a second unbind throws.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class AddImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddImgAdapter.ViewHolder holder;

  /**
   * Fails with the field description if the row layout lacks an image view with this id.
   */
  public AddImgAdapter$ViewHolder_ViewBinding(AddImgAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.imvAddImg = Utils.findRequiredViewAsType(source, R.id.imv_add_img, "field 'imvAddImg'", ImageView.class);
  }

  /**
   * The holder is cleared first, so the null check above makes a repeated unbind throw.
   */
  @Override
  public void unbind() {
    AddImgAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imvAddImg = null;
  }
}

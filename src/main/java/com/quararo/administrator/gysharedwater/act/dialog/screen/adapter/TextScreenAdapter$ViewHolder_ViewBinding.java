/*
 * Links a TextScreenAdapter.ViewHolder's txvLabel to the item layout's txv_label when the holder
 * calls ButterKnife.bind, and throws IllegalStateException if that id is absent. unbind clears the
 * field and fails on a second call.
 */
package com.quararo.administrator.gysharedwater.act.dialog.screen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class TextScreenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TextScreenAdapter.ViewHolder target;

  public TextScreenAdapter$ViewHolder_ViewBinding(TextScreenAdapter.ViewHolder target,
      View source) {
    this.target = target;
    target.txvLabel = Utils.findRequiredViewAsType(source, R.id.txv_label, "field 'txvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    TextScreenAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvLabel = null;
  }
}

/*
 * Fills the title, news and time fields of a SystemNewsAdapter row holder from its inflated view,
 * failing through findRequiredViewAsType if a view is missing. unbind nulls those fields and
 * throws if it is called a second time.
 */
package com.quararo.administrator.gysharedwater.act.news.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class SystemNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemNewsAdapter.ViewHolder target;

  public SystemNewsAdapter$ViewHolder_ViewBinding(SystemNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvNews = Utils.findRequiredViewAsType(source, R.id.txv_news, "field 'txvNews'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemNewsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.txvNews = null;
    target.txvTime = null;
  }
}

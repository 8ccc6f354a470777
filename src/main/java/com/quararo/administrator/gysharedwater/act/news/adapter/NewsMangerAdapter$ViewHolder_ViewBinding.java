/*
 * Fills the fields of a NewsMangerAdapter notice row from its inflated view and wires the
 * check-mark click to the holder's onClick through a debouncing listener. The constructor keeps
 * the clickable view in its own field so that unbind can detach its listener after the holder's
 * fields are nulled. A second unbind throws.
 */
package com.quararo.administrator.gysharedwater.act.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class NewsMangerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsMangerAdapter.ViewHolder target;

  private View imvCheckView;

  public NewsMangerAdapter$ViewHolder_ViewBinding(NewsMangerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Only imv_check gets a click listener; the title, news, time and container views are bound as
    // plain fields.
    view = Utils.findRequiredView(source, R.id.imv_check, "field 'imvCheck' and method 'onClick'");
    target.imvCheck = Utils.castView(view, R.id.imv_check, "field 'imvCheck'", ImageView.class);
    imvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvNews = Utils.findRequiredViewAsType(source, R.id.txv_news, "field 'txvNews'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.lilNoticeContern = Utils.findRequiredViewAsType(source, R.id.lil_notice_contern, "field 'lilNoticeContern'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsMangerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvCheck = null;
    target.txvTitle = null;
    target.txvNews = null;
    target.txvTime = null;
    target.lilNoticeContern = null;

    // The listener is cleared on the stored view and not through the holder, because the holder's
    // imvCheck field was set to null just above.
    imvCheckView.setOnClickListener(null);
    imvCheckView = null;
  }
}

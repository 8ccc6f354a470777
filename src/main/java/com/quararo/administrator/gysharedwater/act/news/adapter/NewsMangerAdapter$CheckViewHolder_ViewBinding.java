/*
 * Connects the check-all header holder of NewsMangerAdapter to its inflated row. The constructor
 * finds the chb_check_all view, stores it in the holder's chbCheckAll field and sends its clicks
 * through a debouncing listener to the holder's onClick. unbind undoes both steps and may run only
 * once.
 */
package com.quararo.administrator.gysharedwater.act.news.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class NewsMangerAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private NewsMangerAdapter.CheckViewHolder target;

  private View chbCheckAllView;

  public NewsMangerAdapter$CheckViewHolder_ViewBinding(NewsMangerAdapter.CheckViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chb_check_all, "field 'chbCheckAll' and method 'onClick'");
    target.chbCheckAll = Utils.castView(view, R.id.chb_check_all, "field 'chbCheckAll'", TextView.class);
    chbCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewsMangerAdapter.CheckViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chbCheckAll = null;

    chbCheckAllView.setOnClickListener(null);
    chbCheckAllView = null;
  }
}

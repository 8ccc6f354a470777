/*
 * Looks up the fragment's recyclerView and refreshView by id as required views when constructed,
 * and sets both fields back to null in unbind. A second unbind throws IllegalStateException,
 * because target is already null at that point.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;

public class WaitSendGoodsFragment_ViewBinding implements Unbinder {
  private WaitSendGoodsFragment target;

  public WaitSendGoodsFragment_ViewBinding(WaitSendGoodsFragment target, View source) {
    this.target = target;

    // The quoted field name is the description this lookup uses for the field when reporting a
    // view it cannot find.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitSendGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}

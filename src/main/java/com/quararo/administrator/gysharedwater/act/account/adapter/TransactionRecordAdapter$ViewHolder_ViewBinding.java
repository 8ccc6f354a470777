/*
 * Links the title, time and amount text views of one transaction-record row to the holder's
 * fields, and clears them in unbind, which throws if called a second time.
 */
package com.quararo.administrator.gysharedwater.act.account.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class TransactionRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionRecordAdapter.ViewHolder target;

  public TransactionRecordAdapter$ViewHolder_ViewBinding(TransactionRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvAmount = Utils.findRequiredViewAsType(source, R.id.txv_amount, "field 'txvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.txvTime = null;
    target.txvAmount = null;
  }
}

/*
 * Assigns the question and answer text views of a DeviceProblemAdapter row holder from its item
 * view, and clears them again on unbind.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class DeviceProblemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceProblemAdapter.ViewHolder target;

  public DeviceProblemAdapter$ViewHolder_ViewBinding(DeviceProblemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a layout missing either id makes binding throw rather than leave
    // a field null.
    target.txvProblem = Utils.findRequiredViewAsType(source, R.id.txv_problem, "field 'txvProblem'", TextView.class);
    target.txvAnswer = Utils.findRequiredViewAsType(source, R.id.txv_answer, "field 'txvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceProblemAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvProblem = null;
    target.txvAnswer = null;
  }
}

/*
 * Binds the agreement row holder's title and content views from the inflated row and clears them
 * on unbind. Unbinding twice throws.
 */
package com.quararo.administrator.gysharedwater.act.login.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.controls.AlignAtTextView;
import com.quararo.administrator.gysharedwater.R;

public class AgreementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgreementAdapter.ViewHolder target;

  public AgreementAdapter$ViewHolder_ViewBinding(AgreementAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    // The content view must be an AlignAtTextView, or the typed lookup fails.
    target.txvIntroduceInfo = Utils.findRequiredViewAsType(source, R.id.txv_introduce_info, "field 'txvIntroduceInfo'", AlignAtTextView.class);
  }

  @Override
  public void unbind() {
    AgreementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.txvTitle = null;
    target.txvIntroduceInfo = null;
  }
}

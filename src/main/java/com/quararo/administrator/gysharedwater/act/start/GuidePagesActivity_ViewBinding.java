/*
 * Assigns GuidePagesActivity's viewPager and lilChecked from the layout by id, and sets both back
 * to null on unbind.
 */
package com.quararo.administrator.gysharedwater.act.start;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class GuidePagesActivity_ViewBinding implements Unbinder {
  private GuidePagesActivity target;

  public GuidePagesActivity_ViewBinding(GuidePagesActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.lilChecked = Utils.findRequiredViewAsType(source, R.id.lil_checked, "field 'lilChecked'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuidePagesActivity target = this.target;
    // unbind may run only once; after the first call, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.lilChecked = null;
  }
}

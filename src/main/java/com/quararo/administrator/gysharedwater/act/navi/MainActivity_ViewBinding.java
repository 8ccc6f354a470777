/*
 * Fills MainActivity's viewPager and tabLayout from the given view by id as required views of the
 * stated types, and sets both to null in unbind. unbind works only once; a later call throws
 * IllegalStateException because target was cleared.
 */
package com.quararo.administrator.gysharedwater.act.navi;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.noscroll.NoScrollViewPager;
import com.quararo.administrator.gysharedwater.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail the null check.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}

/*
 * Pager fragment base that forwards markNotFirstResume to BaseFragment.
 */
package com.quararo.administrator.gysharedwater.act.base;

public class BasePagerFragment extends BaseFragment {
    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
    }
}

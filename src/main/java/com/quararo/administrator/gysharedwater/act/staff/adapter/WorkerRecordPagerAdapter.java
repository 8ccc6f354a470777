/*
 * Supplies the pages of a ViewPager, each page being a WorkerRecordFragment; setTitles fixes the
 * page count at three. getItem reuses a fragment the FragmentManager already holds under the
 * pager's tag, or else instantiates a new one whose status argument depends on position.
 * startUpdate records the container's id and context, which the tag lookup and the instantiation
 * both need, so getItem relies on it having run first.
 */
package com.quararo.administrator.gysharedwater.act.staff.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.quararo.administrator.gysharedwater.act.staff.frg.WorkerRecordFragment;

import java.util.ArrayList;

/**
 * 说明：员工工作记录页面viewPager Adapter
 */

public class WorkerRecordPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private int viewPagerId;
    private ArrayList<String> titles = new ArrayList<>();
    private Context context;

    public WorkerRecordPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.fragmentManager = supportFragmentManager;
    }

    public void setTitles() {
        titles.clear();
        titles.add("");
        titles.add("");
        titles.add("");
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = findFragment(position);
        if (fragment == null) {
            Integer status = getStatusForPage(position);
            if (status != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("status", status);
                fragment = Fragment.instantiate(context, WorkerRecordFragment.class.getName(), bundle);
            } else {
                fragment = Fragment.instantiate(context, WorkerRecordFragment.class.getName());
            }
        }
        return fragment;
    }

    /**
     * Position 1 maps to status 2 and position 2 to status 5. Position 0 gets null, so its
     * fragment is created without a status argument.
     */
    private Integer getStatusForPage(int position) {
        Integer status = null;
        switch (position) {
            case 1:
                status = 2;
                break;
            case 2:
                status = 5;
                break;
        }
        return status;
    }

    /**
     * 根据对应的ID获取Fragment的Tag
     */
    public String makeFragmentTag(long id) {
        // Matches FragmentPagerAdapter's own tag format, so findFragment finds fragments the base
        // class added; for example, pager id 7 and position 1 give android:switcher:7:1.
        return "android:switcher:" + viewPagerId + ":" + id;
    }


    /**
     * 获取fragment
     */
    public Fragment findFragment(long id) {
        return fragmentManager.findFragmentByTag(makeFragmentTag(id));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        viewPagerId = container.getId();
        context = container.getContext();
    }
}

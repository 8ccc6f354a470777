/*
 * Supplies the five order-status tabs of a ViewPager. setupTabs fills the list of fragment class
 * names and notifies the pager. getItem returns a fragment that the FragmentManager already holds
 * under the pager's tag for that position, or creates a new one from the class name. The container
 * id and context used there are captured in startUpdate, which the pager calls before it asks for
 * items. Tab titles are chosen by position and must follow the order set in setupTabs.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.quararo.administrator.gysharedwater.act.mall.order.frg.AllCommodityOrderFragment;
import com.quararo.administrator.gysharedwater.act.mall.order.frg.WaitEvaluateFragment;
import com.quararo.administrator.gysharedwater.act.mall.order.frg.WaitPayFragment;
import com.quararo.administrator.gysharedwater.act.mall.order.frg.WaitReceiverGoodsFragment;
import com.quararo.administrator.gysharedwater.act.mall.order.frg.WaitSendGoodsFragment;

import java.util.ArrayList;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept so that findFragment can look up fragments the pager has already added.
     */
    private FragmentManager fragmentManager;
    /**
     * The class names in tab order; the list is empty, and getCount is 0, until setupTabs runs.
     */
    private ArrayList<String> fragmentClasses = new ArrayList<>();
    /**
     * Stays null until the first startUpdate, and getItem relies on it to create fragments.
     */
    private Context context;
    private int containerId;

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // The position doubles as the id, matching the default getItemId of FragmentPagerAdapter,
        // so the tag matches one the pager built.
        Fragment fragment = findFragment(((long) position));
        if (fragment == null)
            fragment = Fragment.instantiate(context, getFragmentClassName(position));

        return fragment;
    }

    // Same tag format the pager uses for the fragments it adds
    public String makeFragmentTag(long id) {
        // For example, a container id of 100 and an id of 1 give the tag android:switcher:100:1.
        return "android:switcher:" + containerId + ":" + id;
    }

    /**
     * Clears first, so calling it again does not add duplicate tabs.
     */
    public void setupTabs() {
        fragmentClasses.clear();
        fragmentClasses.add(AllCommodityOrderFragment.class.getName());
        fragmentClasses.add(WaitPayFragment.class.getName());
        fragmentClasses.add(WaitSendGoodsFragment.class.getName());
        fragmentClasses.add(WaitReceiverGoodsFragment.class.getName());
        fragmentClasses.add(WaitEvaluateFragment.class.getName());

        // Tells the pager that the count changed from 0 to 5.
        notifyDataSetChanged();
    }

    public Fragment findFragment(long id) {
        return fragmentManager.findFragmentByTag(makeFragmentTag(id));
    }

    public String getFragmentClassName(int position) {
        // Throws IndexOutOfBoundsException before setupTabs or for a position past the last tab.
        return fragmentClasses.get(position);
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position outside 0 to 4 gets an empty title.
        String title = "";

        switch (position) {
            case 0:
                title = "全部";
                break;
            case 1:
                title = "待付款";
                break;
            case 2:
                title = "待发货";
                break;
            case 3:
                title = "待收货";
                break;
            case 4:
                title = "待评价";
                break;
        }

        return title;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);

        // Captured here because ViewPager calls startUpdate before instantiateItem, which calls
        // getItem.
        containerId = container.getId();
        context = container.getContext();
    }
}

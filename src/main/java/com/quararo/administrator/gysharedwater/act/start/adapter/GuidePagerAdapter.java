/*
 * Supplies the three guide pages to a ViewPager as fragments created from class names. getCount is
 * zero until loadPages fills the name list and notifies the pager. getItem first looks in the
 * FragmentManager for a fragment under a tag built from the container id and the position. It
 * instantiates a new fragment only when none is found.
 */
package com.quararo.administrator.gysharedwater.act.start.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.quararo.administrator.gysharedwater.act.start.frg.GuidePage1Fragment;
import com.quararo.administrator.gysharedwater.act.start.frg.GuidePage2Fragment;
import com.quararo.administrator.gysharedwater.act.start.frg.GuidePage3Fragment;

import java.util.ArrayList;

public class GuidePagerAdapter extends FragmentPagerAdapter {
    /**
     * Stays 0 until startUpdate records the pager's id.
     */
    private int containerId;
    private Context context;
    private FragmentManager fragmentManager;
    private ArrayList<String> fragmentNames = new ArrayList<>();

    public GuidePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        fragmentManager = fm;
    }

    /**
     * Follows FragmentPagerAdapter's tag format, so container 42 and id 1 give
     * "android:switcher:42:1".
     */
    private String makeFragmentTag(long viewId) {
        return "android:switcher:" + containerId + ":" + viewId;
    }

    @Override
    public Fragment getItem(int position) {
        // 根据Fragment的TAG查找Fragment
        Fragment fragment = findFragment(position);
        if (fragment == null) {
            // fragmentNames.get throws if position lies outside the loaded list.
            fragment = Fragment.instantiate(context, fragmentNames.get(position));
        }
        return fragment;
    }

    /**
     * 根据位置生成的tag查找已添加的Fragment
     */
    public Fragment findFragment(long id) {
        return fragmentManager.findFragmentByTag(makeFragmentTag(id));
    }

    /**
     * 加载页面
     */
    public void loadPages() {
        fragmentNames.clear();
        fragmentNames.add(GuidePage1Fragment.class.getName());
        fragmentNames.add(GuidePage2Fragment.class.getName());
        fragmentNames.add(GuidePage3Fragment.class.getName());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentNames.size();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // 获得Fragment tag的Id
        containerId = container.getId();
    }
}

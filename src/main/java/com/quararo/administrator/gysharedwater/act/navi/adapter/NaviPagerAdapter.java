/*
 * Supplies the four navigation pages to a ViewPager, creating each page fragment from its class
 * name unless the fragment manager already holds one for that slot. loadFragments must run before
 * the pager asks for items, because getCount is the size of the class-name list. startUpdate
 * records the pager's view id, and makeFragmentTag combines it with a position to find fragments
 * that the FragmentPagerAdapter base registered under its tag scheme.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.quararo.administrator.gysharedwater.act.navi.frg.Navi1Fragment;
import com.quararo.administrator.gysharedwater.act.navi.frg.Navi2Fragment;
import com.quararo.administrator.gysharedwater.act.navi.frg.Navi3Fragment;
import com.quararo.administrator.gysharedwater.act.navi.frg.Navi4Fragment;

import java.util.ArrayList;

public class NaviPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private ArrayList<String> fragmentClassNames = new ArrayList<>();

    public NaviPagerAdapter(Context context, FragmentManager fm) {

        super(fm);
        this.context = context;
        this.fragmentManager = fm;
    }

    // Tag under which the page fragment for the given id is kept in the fragment manager.
    private String makeFragmentTag(long id) {

        // For container id 5 and item 2 this yields android:switcher:5:2.
        return "android:switcher:" + containerId + ":" + id;
    }

    @Override
    public Fragment getItem(int position) {

        // containerId is 0 until startUpdate has run, so a lookup before the first update uses a
        // tag built with 0.
        Fragment fragment = findFragment(position);
        if (fragment == null) {

            fragment = Fragment.instantiate(context, fragmentClassNames.get(position));
        }
        return fragment;
    }

    public Fragment findFragment(long itemId) {

        return fragmentManager.findFragmentByTag(makeFragmentTag(itemId));
    }

    public void loadFragments() {

        fragmentClassNames.clear();
        fragmentClassNames.add(Navi1Fragment.class.getName());
        fragmentClassNames.add(Navi2Fragment.class.getName());
        fragmentClassNames.add(Navi3Fragment.class.getName());
        fragmentClassNames.add(Navi4Fragment.class.getName());
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {

        return fragmentClassNames.size();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);

        // Saved here because makeFragmentTag needs the pager's id, which only the container passed
        // in provides.
        containerId = container.getId();
    }
}

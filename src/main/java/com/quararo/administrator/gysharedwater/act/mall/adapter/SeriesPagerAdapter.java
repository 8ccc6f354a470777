/*
 * Shows one SeriesCommodityFragment page per series in a ViewPager, giving each fragment its
 * series' typeId and typeName as arguments. setSeries replaces the list and notifies the pager,
 * and getCount follows the list's size. getItem reuses a fragment the FragmentManager already
 * holds under the page's switcher tag and creates one only when that lookup finds nothing.
 * startUpdate saves the container id for the tag and the context for instantiation, so it runs
 * before any page is built.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.quararo.administrator.gysharedwater.act.mall.frg.SeriesCommodityFragment;
import com.quararo.administrator.gysharedwater.bean.MallSeriesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 商品Pager适配器
 * </p>
 */

public class SeriesPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private ArrayList<MallSeriesBean> seriesList = new ArrayList<>();

    public SeriesPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = findFragment(position);
        if (null == fragment) {
            // The no-argument branch below runs only when the list holds a null entry at this
            // position; a position outside the list makes ArrayList.get throw.
            MallSeriesBean seriesBean = getSeriesBean(position);
            if (seriesBean != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("typeId", seriesBean.getTypeId());
                bundle.putString("typeName", seriesBean.getTypeName());
                fragment = Fragment.instantiate(context, SeriesCommodityFragment.class.getName(), bundle);
            } else {
                fragment = Fragment.instantiate(context, SeriesCommodityFragment.class.getName());
            }
        }
        return fragment;
    }

    /**
     * Builds the tag FragmentPagerAdapter uses by default when the item id equals the position:
     * for container id 5 and position 2 this gives "android:switcher:5:2".
     */
    public String makeTag(long id) {
        return "android:switcher:" + containerId + ":" + id;
    }

    public void setSeries(List<MallSeriesBean> series) {
        // Clearing first means each call replaces the series instead of adding to them, and a null
        // argument leaves the pager with no pages.
        this.seriesList.clear();
        if (null != series) {
            this.seriesList.addAll(series);
        }
        notifyDataSetChanged();
    }

    public Fragment findFragment(long id) {
        return fragmentManager.findFragmentByTag(makeTag(id));
    }

    public MallSeriesBean getSeriesBean(int position) {
        return seriesList.get(position);
    }

    @Override
    public int getCount() {
        return seriesList.size();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        containerId = container.getId();
        context = container.getContext();
    }
}

/*
 * Shows a product's pages in a ViewPager: a detail fragment and an evaluation fragment, each
 * created from its class name with the product id in its arguments. getItem first looks up a
 * fragment already held by the FragmentManager under the tag FragmentPagerAdapter gives each page,
 * and builds a new one only when none is found. startUpdate records the container id and context
 * that makeTag and getItem need. initPages fills the page list, and setProductId must come before
 * pages are created, because the id is copied only into new fragments.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.quararo.administrator.gysharedwater.act.mall.frg.CommodityDetailFragment;
import com.quararo.administrator.gysharedwater.act.mall.frg.CommodityEvaluateFragment;

import java.util.ArrayList;

/**
 * <p>
 * 產品Pager适配器
 * </p>
 */

public class CommodityPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private long productId;
    private ArrayList<String> fragmentClassNames = new ArrayList<>();

    public CommodityPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // A page already attached under this position's tag is returned as is, so it keeps its
        // state and its original arguments.
        Fragment fragment = findFragment(position);
        if (null == fragment) {
            Bundle bundle = new Bundle();
            bundle.putLong("productId", productId);
            // The context here is the one saved by startUpdate, so this line depends on that call
            // having run.
            fragment = Fragment.instantiate(context, fragmentClassNames.get(position), bundle);
        }
        return fragment;
    }

    public void initPages() {
        fragmentClassNames.clear();
        fragmentClassNames.add(CommodityDetailFragment.class.getName());
        fragmentClassNames.add(CommodityEvaluateFragment.class.getName());

        notifyDataSetChanged();
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String makeTag(long id) {
        return "android:switcher:" + containerId + ":" + id;
    }

    public Fragment findFragment(long id) {
        return fragmentManager.findFragmentByTag(makeTag(id));
    }

    @Override
    public int getCount() {
        return fragmentClassNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the order set in initPages: 0 is detail, 1 is evaluation, and any other
        // position gets an empty string.
        return position == 0 ? "产品详情" :
                position == 1 ?
                        "评价"
                        : "";
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        containerId = container.getId();
        context = container.getContext();
    }
}

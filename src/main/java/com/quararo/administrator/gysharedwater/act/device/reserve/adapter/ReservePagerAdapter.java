/*
 * Shows one ReserveRecordFragment page per DialogItem, with the item's text as the tab title and
 * the item's number passed to the page as the "ordersType" argument. startUpdate records the pager
 * container's id and context. getItem and makeFragmentTag depend on both values, so startUpdate
 * must run before getItem builds or looks up a page. setItems replaces the whole item list and
 * asks the pager to recount its pages.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.quararo.administrator.gysharedwater.act.device.reserve.frg.ReserveRecordFragment;
import com.quararo.administrator.gysharedwater.act.feature.dialog.item.DialogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 按订单类型分页的预约记录适配器
 */
public class ReservePagerAdapter extends FragmentPagerAdapter {
    /**
     * Same manager handed to the superclass, used here only to look up pages already attached
     * under their tag.
     */
    private FragmentManager fragmentManager;
    private ArrayList<DialogItem> items = new ArrayList<>();
    private int containerId;
    private Context context;

    public ReservePagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // Looks for a page the manager already holds under
        // "android:switcher:<containerId>:<position>". That is the tag form FragmentPagerAdapter
        // uses with its default item id, which is the position, so a restored page is reused
        // instead of a duplicate being built.
        Fragment fragment = findFragment(position);
        if(fragment == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("ordersType", getItemAt(position).getNumber());
            // context is the one captured in startUpdate. For example, an item whose number is 3
            // yields a fragment whose arguments hold ordersType=3.
            fragment = Fragment.instantiate(context, ReserveRecordFragment.class.getName(), bundle);
        }
        return fragment;
    }

    public String makeFragmentTag(long viewId) {
        // containerId stays 0 until startUpdate has run. Before that, tags cannot match the ones
        // the pager attached.
        return "android:switcher:" + containerId + ":" + viewId;
    }

    /**
     * 设置数据
     */
    public void setItems(List<DialogItem> itemList) {
        items.clear();
        if(itemList != null) {
            items.addAll(itemList);
        }
        // Lets the pager query getCount again and rebuild its pages for the new list.
        notifyDataSetChanged();
    }

    public Fragment findFragment(long viewId) {
        return fragmentManager.findFragmentByTag(makeFragmentTag(viewId));
    }

    public DialogItem getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getText();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // Stored for makeFragmentTag and getItem; they only become valid after this call.
        containerId = container.getId();
        context = container.getContext();
    }
}

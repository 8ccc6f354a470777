/*
 * Shows the user's orders as swipeable pages under a row of tabs. onCreate binds the views and
 * builds an OrderPagerAdapter on the support fragment manager. It attaches that adapter to the
 * ViewPager, links the TabLayout to the pager, and then chooses the starting page. The page index
 * is kept under the key "orderType": onSaveInstanceState writes the current page there, and
 * onCreate reads it back in preference to the value in the launching intent.
 */
package com.quararo.administrator.gysharedwater.act.mall.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.mall.order.adapter.OrderPagerAdapter;

public class CommodityOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.rel_head)
    RelativeLayout relHead;

    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;

    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;

    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;

    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;

    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;

    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private OrderPagerAdapter pagerAdapter;


    @Override
    @OnClick(R.id.imv_head_left)
    public void onClick(View v) {

        // Only the back arrow is wired to this method, so any other view id falls through and
        // nothing happens.
        if (v.getId() == R.id.imv_head_left) {

            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_order);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        txvHeadTitle.setText("我的订单");
        imvHeadLeft.setVisibility(View.VISIBLE);
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // The adapter is set before setupWithViewPager because the tabs are built from the pager's
        // adapter. setupTabs is called only once those tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter.setupTabs();
        // Keeps up to four pages on each side of the current one alive, so switching among the
        // order lists does not destroy and rebuild their fragments.
        viewPager.setOffscreenPageLimit(4);
        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            int orderType = bundle.getInt("orderType", 0);
            int current;
            // Saved state wins over the intent. For example, if the screen is launched with
            // orderType 1, moved to page 3 and then recreated, it returns to page 3. When
            // getIntentBundle returns null this whole block is skipped, so the saved page is not
            // applied here either.
            if (savedInstanceState != null)
                current = savedInstanceState.getInt("orderType", 0);
            else
                current = orderType;
            // Passing false jumps straight to the page without the scroll animation.
            viewPager.setCurrentItem(current, false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putInt("orderType", viewPager.getCurrentItem());
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

/*
 * Shows the staff service-record screen: a header with a back icon and title above a TabLayout
 * whose tabs follow a ViewPager backed by WorkerRecordPagerAdapter. onCreate binds the views, then
 * wires the adapter, the page listener and the tabs, and picks the starting page. It uses the
 * saved state when the activity is being recreated and the intent's "recordType" otherwise.
 * onSaveInstanceState writes the current page under that same key, so a recreated screen returns
 * to the page the user was on.
 */
package com.quararo.administrator.gysharedwater.act.staff;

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
import com.quararo.administrator.gysharedwater.act.staff.adapter.WorkerRecordPagerAdapter;

/**
 * 员工服务记录
 */
public class WorkRecordActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener
{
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

    /**
     * Built in onCreate from the support fragment manager; it supplies the pages and the titles
     * the tabs show.
     */
    private WorkerRecordPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_record);
        // Must run right after setContentView; until then every @BindView field is null.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        imvHeadLeft.setVisibility(View.VISIBLE);

        txvHeadTitle.setText("服务记录");

        pagerAdapter = new WorkerRecordPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter.setTitles();
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(2);
        Bundle bundle = getIntentBundle();

        // The start page is set only when getIntentBundle returns a bundle; otherwise the pager
        // stays on its first page, even on recreation.
        if (bundle != null)
        {
            int currentPosition = bundle.getInt("recordType", 0);
            // For example, an intent with recordType 1 opens on page 1, but after a rotation while
            // on page 2 the saved value 2 wins; false skips the scroll animation.
            viewPager.setCurrentItem(savedInstanceState == null ? currentPosition : savedInstanceState.getInt("recordType", 0), false);
        }
    }

    /**
     * These three callbacks are required by ViewPager.OnPageChangeListener and do nothing here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @OnClick(R.id.imv_head_left)
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.imv_head_left)
        {
            onBackPressed();

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Uses the same "recordType" key that onCreate reads back from savedInstanceState.
        outState.putInt("recordType", viewPager.getCurrentItem());
    }
}

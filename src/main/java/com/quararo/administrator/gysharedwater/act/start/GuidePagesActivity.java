/*
 * Runs the guide screen. A ViewPager shows the pages supplied by GuidePagerAdapter, and each page
 * change updates a row of indicator images. The adapter is attached before loadPages fills its
 * list, and loadPages notifies the pager of the change.
 */
package com.quararo.administrator.gysharedwater.act.start;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.start.adapter.GuidePagerAdapter;

/*
 * 引导页面
 */

public class GuidePagesActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.lil_checked) LinearLayout lilChecked;
    private GuidePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pages);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        pagerAdapter = new GuidePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        pagerAdapter.loadPages();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Each child of lilChecked is cast to an ImageView indicator. The child whose index equals the
     * selected page gets the checked drawable and every other child the normal one, so selecting
     * page 1 marks only the second child.
     */
    @Override
    public void onPageSelected(int position) {
        final int count = lilChecked.getChildCount();
        ImageView checkedView;
        for (int i = 0; i < count; i++) {
            checkedView = (ImageView) lilChecked.getChildAt(i);
            checkedView.setImageResource(position == i ?
                    R.drawable.ic_guide_checked : R.drawable.ic_guide_normal);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

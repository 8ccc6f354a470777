/*
 * Shows reservation records as tabbed pages under a header that has a back title and a filter
 * action. onCreate binds the views, builds a ReservePagerAdapter fed with six type options and
 * links it to the TabLayout through the ViewPager. Tapping the filter text opens a
 * TextScreenDialog listing the reserve_states strings. Its onSelected callback converts the chosen
 * index with stateToCode and hands the code to the visible page's fragment if that fragment
 * implements IntegerCallback.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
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
import com.quararo.administrator.gysharedwater.act.device.reserve.adapter.ReservePagerAdapter;
import com.quararo.administrator.gysharedwater.act.device.reserve.callback.IntegerCallback;
import com.quararo.administrator.gysharedwater.act.dialog.screen.TextScreenDialog;
import com.quararo.administrator.gysharedwater.act.feature.dialog.item.DialogItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 预约记录
 */

public class ReserveRecordActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, TextScreenDialog.SelectListener {

    /**
     * Filled by ButterKnife.bind in onCreate and null before it runs.
     */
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
     * Created in onCreate and queried in onSelected to find the fragment behind the current page.
     */
    private ReservePagerAdapter pagerAdapter;

    /**
     * Returns Integer so it can yield null for index 0 and for any index outside 1 to 5, and
     * accept receives that null unchanged. For example, the dialog's third entry, index 2, yields
     * code 1.
     */
    private Integer stateToCode(int state){
        // Maps the index chosen in the screen dialog to the reserve type code
        switch (state){
            case 1:{
                return 0;
            }

            case 2:{
                return 1;
            }

            case 3:{
                return 2;
            }

            case 4:{
                return 22;
            }

            case 5:{
                return 4;
            }

            default:{
                break;
            }
        }
        return null;
    }

    /**
     * Each DialogItem pairs a type code with a label, and the first carries a null code instead of
     * a number; this list order is what the pager adapter receives.
     */
    private List<DialogItem> buildScreenOptions(){
        List<DialogItem> options = new ArrayList<>();

        options.add(new DialogItem(null, "全部"));
        options.add(new DialogItem(0, "安装"));
        options.add(new DialogItem(1, "移机"));
        options.add(new DialogItem(2, "换芯"));
        options.add(new DialogItem(3, "维修"));
        options.add(new DialogItem(4, "退机"));

        return options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_record);
        // Must follow setContentView so the annotated fields resolve against the inflated layout,
        // and must precede the header setup that uses them.
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        txvHeadLeftTitle.setVisibility(View.VISIBLE);
        txvHeadLeftTitle.setText("预约记录");
        txvHeadRight.setVisibility(View.VISIBLE);
        txvHeadRight.setText("筛选");

        pagerAdapter = new ReservePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(this);
        // The pager gets its adapter and listener before setupWithViewPager, so the tabs are built
        // from that adapter.
        tabLayout.setupWithViewPager(viewPager);

        pagerAdapter.setItems(buildScreenOptions());
        // Keeps up to four pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(4);// 保留缓存
    }

    @Override
    @OnClick({R.id.txv_head_left_title, R.id.txv_head_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.txv_head_right:{
                TextScreenDialog dialog = TextScreenDialog.getInstance(ReserveRecordActivity.this, getSupportFragmentManager(), null);
                dialog.setListener(this);
                dialog.setGravity(Gravity.END | Gravity.TOP);
                // Shifts the top-end anchored dialog 12dp horizontally and by the header's
                // measured height vertically, so it opens just below the header; the height is
                // nonzero because clicks arrive only after layout.
                dialog.setOffset(getResources().getDimensionPixelOffset(R.dimen.dimen_12dp),relHead.getHeight());
                // The indices reported to onSelected are positions in this string array, not the
                // codes from buildScreenOptions.
                dialog.setItems(Arrays.asList(getResources().getStringArray(R.array.reserve_states)));
                dialog.showDialog(getSupportFragmentManager(), TextScreenDialog.class.getName(), isActivityResumed());
                break;
            }

            case R.id.txv_head_left_title:{
                onBackPressed();
                break;
            }

            default:{
                break;
            }
        }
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

    @Override
    public void onSelected(int index, String desc) {
        // Only the page visible at selection time receives the filter; a fragment that does not
        // implement IntegerCallback ignores the choice.
        Fragment fragment = pagerAdapter.findFragment(viewPager.getCurrentItem());
        if (fragment instanceof IntegerCallback) {
            ((IntegerCallback)fragment).accept(stateToCode(index));
        }
    }
}

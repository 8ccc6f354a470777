/*
 * Integral mall home page. onCreate sets up the header, a tinted cart button with a badge, a
 * RecyclerView of product series, and a pager with one page per series. onFirstResume issues
 * request 22. On success the same series list goes to both adapters, so position n in the list
 * matches page n. Tapping a series jumps the pager to that page through onSeriesSelected. On
 * failure the page closes.
 */
package com.quararo.administrator.gysharedwater.act.mall;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import q.rorbin.badgeview.QBadgeView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.TintUtil;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.mall.adapter.MallSeriesAdapter;
import com.quararo.administrator.gysharedwater.act.mall.adapter.SeriesPagerAdapter;
import com.quararo.administrator.gysharedwater.bean.resp.RespMallSeries;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;

public class MallActivity extends BaseActivity implements View.OnClickListener,
        MallSeriesAdapter.OnSeriesClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_shopping_cart)
    TextView txvShoppingCart;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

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

    /**
     * Lists the series; its click callback is this activity.
     */
    private MallSeriesAdapter seriesAdapter;
    /**
     * Holds one page per series, in the same order as seriesAdapter.
     */
    private SeriesPagerAdapter pagerAdapter;
    /**
     * Set to 0 in onCreate; nothing in this class changes it afterwards.
     */
    private q.rorbin.badgeview.Badge shoppingCartBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);

        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);

        StatusBarUtils.fitStatusBar(this, relHead);

        // The header's left icon acts as back, routed through onClick.
        imvHeadLeft.setVisibility(View.VISIBLE);

        txvHeadTitle.setText("积分商城");

        // The cart icon is tinted with a color state list so it follows the button's state. It is
        // drawn above the text.
        Drawable cartDrawable = ContextCompat.getDrawable(this, R.drawable.gouwuche_lanxe);
        ColorStateList color = ContextCompat.getColorStateList(this, R.color.navi_text_color);
        cartDrawable = TintUtil.tint(cartDrawable, color);
        txvShoppingCart.setCompoundDrawablesWithIntrinsicBounds(null, cartDrawable, null, null);

        seriesAdapter = new MallSeriesAdapter();
        seriesAdapter.setOnSeriesClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(seriesAdapter);

        pagerAdapter = new SeriesPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        shoppingCartBadge = new QBadgeView(this).bindTarget(txvShoppingCart);
        shoppingCartBadge.setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.color_fb0c0c));
        shoppingCartBadge.setBadgeTextColor(Color.WHITE);
        shoppingCartBadge.setBadgeTextSize(8f, true);
        shoppingCartBadge.setGravityOffset(10f, 0f, true);
        shoppingCartBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        shoppingCartBadge.setBadgeNumber(0);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // A plain GET with no parameters. No progress dialog is shown before it, although both
        // response paths call dismissProgress.
        String url = ApiPaths.getUrl(22);
        RequestManager.getInstance(this).get(this, 22, url, this);
    }

    @OnClick({R.id.rel_search, R.id.txv_shopping_cart, R.id.imv_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_search:
                startActivityWithBundle(MallSearchActivity.class, null);
                break;
            case R.id.txv_shopping_cart:
                startActivityWithBundle(ShoppingCartActivity.class, null);
                break;
            case R.id.imv_head_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onRequestSuccess(int what, String json) {
        super.onRequestSuccess(what, json);
        switch (what) {
            // Both adapters get the identical list; onSeriesSelected relies on their positions
            // matching.
            case 22:
                RespMallSeries mallSeries = GsonHelper.getInstance().fromJson(json,
                        RespMallSeries.class);
                dismissProgress();
                // When parsing yields null, both adapters stay empty.
                if (mallSeries != null) {
                    seriesAdapter.setSeries(mallSeries.getList());
                    pagerAdapter.setSeries(mallSeries.getList());
                }
                break;
        }
    }

    /**
     * A failed series load closes the page, since there is nothing else here to show.
     */
    @Override
    protected void showToast(int what, String toast) {
        super.showToast(what, toast);
        switch (what) {
            case 22:
                dismissProgress();
                onBackPressed();
                break;
        }
    }

    @Override
    public void onSeriesSelected(int position, String seriesName, Long seriesId) {
        // Passing false switches pages without a scroll animation. seriesName and seriesId are not
        // used here.
        viewPager.setCurrentItem(position, false);
    }
}

/*
 * Shows one commodity from the integral mall, with a banner, name, integral price, chosen spec,
 * detail tabs and buttons to add it to the cart or exchange it. The product id comes from the
 * launching bundle. onFirstResume posts request 25, and onRequestSuccess fills the page and stores
 * the spec list as JSON. The format dialog reads that JSON, and its callbacks (onSelected,
 * onAddToCart, onExchange) lead to request 27 or to the confirm-order screen. onScrolled fades the
 * header in as the banner scrolls away and tells the scroll view when to stop scrolling at the tab
 * bar.
 */
package com.quararo.administrator.gysharedwater.act.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import q.rorbin.badgeview.QBadgeView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.FNestedScrollview;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.loader.BannerImageLoader;
import com.quararo.administrator.gysharedwater.act.mall.adapter.CommodityPagerAdapter;
import com.quararo.administrator.gysharedwater.act.mall.dialog.CommodityFormatDialog;
import com.quararo.administrator.gysharedwater.act.mall.frg.ConfirmOrderFragment;
import com.quararo.administrator.gysharedwater.bean.CommodityDetailBean;
import com.quararo.administrator.gysharedwater.bean.CommodityFormatBean;
import com.quararo.administrator.gysharedwater.bean.ProductBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespAddShoppingCart;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommodityDetail;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommodityDetailActivity extends BaseActivity implements View.OnClickListener,
        FNestedScrollview.OnScrollListener, CommodityFormatDialog.CommodityFormatCallback {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txv_commodity_name)
    TextView txvCommodityName;
    @BindView(R.id.txv_hint)
    TextView txvHint;
    @BindView(R.id.txv_integral)
    TextView txvIntegral;
    @BindView(R.id.txv_format)
    TextView txvFormat;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.scroll_view)
    FNestedScrollview scrollView;
    @BindView(R.id.txv_shopping_cart)
    TextView txvShoppingCart;
    @BindView(R.id.rel_shopping_cart)
    RelativeLayout relShoppingCart;
    @BindView(R.id.txv_add_cart)
    TextView txvAddCart;
    @BindView(R.id.txv_exchange)
    TextView txvExchange;
    @BindView(R.id.lil_bottom)
    LinearLayout lilBottom;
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
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.lil_format)
    LinearLayout lilFormat;

    /**
     * Read from the launching bundle under "productId"; stays 0 when there is no bundle or no such
     * key.
     */
    private long productId;
    /**
     * Spec list serialized from the detail response; stays null until that response arrives with a
     * non-null list, and showFormatDialog does nothing while it is empty.
     */
    private String formatJson;
    private String listImg;
    /**
     * Set only by the dialog's onSelected callback; while null, the add-to-cart and exchange
     * buttons open the dialog instead of acting.
     */
    private CommodityFormatBean selectedFormat;
    private CommodityPagerAdapter pagerAdapter;
    private q.rorbin.badgeview.Badge shoppingCartBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detail);

        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);

        StatusBarUtils.fitStatusBar(this, relHead);

        // The header background starts fully transparent over the banner; onScrolled raises its
        // alpha later.
        imvHeadBg.setAlpha(0f);

        scrollView.setScrollViewListener(this);

        initBanner();

        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            productId = bundle.getLong("productId", 0L);
        }

        // The adapter gets the product id before initPages runs, so its pages are built for this
        // product.
        pagerAdapter = new CommodityPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setProductId(productId);

        scrollView.setFillViewport(true);
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter.initPages();
        // Views are not laid out yet in onCreate, so measureHeight measures them directly. The
        // pager fills the screen height left after the tab bar, bottom bar and header. For
        // example, 1920 - 120 - 140 - 200 = 1460px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(this) - measureHeight(tabLayout) -
                measureHeight(lilBottom) - measureHeight(relHead);
        viewPager.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams imvHeadBackParams = (RelativeLayout.LayoutParams) imvBack.getLayoutParams();
        int margin = getResources().getDimensionPixelOffset(R.dimen.dimen_8dp);
        // From API 19 up the status bar height is added to the 8dp margin so the floating back
        // button sits below the status bar; older versions use the margin alone.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            imvHeadBackParams.topMargin = margin + ScreenUtils.getStatusBarHeight(this);
        } else {
            imvHeadBackParams.topMargin = margin;
        }
        imvBack.setLayoutParams(imvHeadBackParams);

        // The cart badge starts at 0 and is only changed by the counts in the replies to requests
        // 25 and 27.
        shoppingCartBadge = new QBadgeView(this).bindTarget(txvShoppingCart);
        shoppingCartBadge.setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.color_fb0c0c));
        shoppingCartBadge.setBadgeTextColor(Color.WHITE);
        shoppingCartBadge.setBadgeTextSize(8f, true);
        shoppingCartBadge.setGravityOffset(10f, 0f, true);
        shoppingCartBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        shoppingCartBadge.setBadgeNumber(0);
    }

    /**
     * Measures with UNSPECIFIED specs so the view reports its natural height without a parent
     * constraint; getHeight would still be 0 at this point.
     */
    private int measureHeight(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        return view.getMeasuredHeight();
    }

    private void initBanner() {
        // Below API 19 the banner is made shorter by the status bar height, measured from the
        // 320dp dimension.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
            params.height = getResources().getDimensionPixelOffset(R.dimen.dimen_320dp)
                    - ScreenUtils.getStatusBarHeight(this);
            banner.setLayoutParams(params);
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置指示器的位置
        banner.setIndicatorGravity(6);
        //设置轮播图片间隔时间
        banner.setDelayTime(3000);
        //设置轮播动画效果
        banner.setBannerAnimation(Transformer.DepthPage);

        //开始加载banner
        banner.start();
    }


    /**
     * Loads the detail once. The progress dialog shown here is dismissed in onRequestSuccess or
     * showToast under code 25.
     */
    @Override
    public void onFirstResume() {
        super.onFirstResume();
        showProgress(null, false);
        String url = ApiPaths.getUrl(25);
        JSONObject params = RequestParams.productIdParams(productId);
        RequestManager.getInstance(this).postJson(this, 25, url, params, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }


    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }


    /**
     * Pending requests registered for this activity are cancelled before teardown, so replies are
     * not handled after destroy.
     */
    @Override
    protected void onDestroy() {
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }

    /**
     * Both back icons are bound because onScrolled swaps between them; only one is visible at a
     * time.
     */
    @OnClick({R.id.txv_shopping_cart, R.id.txv_add_cart, R.id.txv_exchange,
            R.id.imv_head_left, R.id.imv_back, R.id.lil_format})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lil_format:
                showFormatDialog();
                break;
            case R.id.txv_shopping_cart:
                startActivityWithBundle(ShoppingCartActivity.class, null);
                break;
            // With no spec chosen yet, the first tap only opens the dialog; the dialog's own
            // buttons then call onAddToCart or onExchange directly.
            case R.id.txv_add_cart:
                if (selectedFormat == null) {
                    showFormatDialog();
                } else {
                    requestAddToCart(selectedFormat);
                }
                break;
            case R.id.txv_exchange:
                if (selectedFormat == null) {
                    showFormatDialog();
                } else {
                    goToConfirmOrder(selectedFormat);
                }
                break;
            case R.id.imv_head_left:
            case R.id.imv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Needs the detail reply first; before it arrives, or when it has no spec list, taps on the
     * spec row do nothing.
     */
    private void showFormatDialog() {
        if (StringUtils.isNotEmpty(formatJson)) {
            Bundle bundle = new Bundle();
            bundle.putString("format", formatJson);
            bundle.putString("listImg", listImg);
            CommodityFormatDialog.show(this, getSupportFragmentManager(), this, bundle, isActivityResumed());
        }
    }

    /**
     * Only the format id is sent; the quantity is not part of the request. Reply code 27 is
     * handled in onRequestSuccess and showToast.
     */
    private void requestAddToCart(CommodityFormatBean format) {
        if (format != null) {
            showProgress(null, false);
            String url = ApiPaths.getUrl(27);
            JSONObject params = RequestParams.formatIdParams(format.getFormatId());
            RequestManager.getInstance(this).postJson(this, 27, url, params, this);
        } else {
            ToastUtils.show(this, "请选择商品规格");
        }
    }

    /**
     * Always orders exactly one unit of the chosen spec. It passes a one-element ProductBean list,
     * as JSON under "productJson", to the confirm-order fragment hosted in WXPayEntryActivity.
     */
    private void goToConfirmOrder(CommodityFormatBean format) {
        if (format != null) {
            List<ProductBean> productBeanList = new ArrayList<>();
            ProductBean productBean = new ProductBean();
            productBean.setFormatId(format.getFormatId());
            productBean.setNum(1);
            productBeanList.add(productBean);

            Bundle bundle = new Bundle();
            bundle.putString("productJson", GsonHelper.getInstance().toJson(productBeanList));
            startActivityWithFragment(WXPayEntryActivity.class,
                    ConfirmOrderFragment.class.getName(), bundle);
        } else {
            ToastUtils.show(this, "请选择商品规格");
        }
    }

    @Override
    protected void onRequestSuccess(int what, String json) {
        super.onRequestSuccess(what, json);
        switch (what) {
            // Progress is dismissed before the null check, so a reply that fails to parse still
            // closes the dialog but leaves the page unfilled.
            case 25:
                RespCommodityDetail commodityDetail = GsonHelper.getInstance()
                        .fromJson(json, RespCommodityDetail.class);
                dismissProgress();
                if (commodityDetail != null) {
                    // The reply's cart count replaces the badge's initial 0.
                    shoppingCartBadge.setBadgeNumber(commodityDetail.getCarProductNum().intValue());
                    CommodityDetailBean product = commodityDetail.getProduct();
                    if (product != null) {
                        banner.update(product.getProductSlides());
                        txvCommodityName.setText(getString(R.string.commodity_name, product.getProductTitle()));
                        txvIntegral.setText(DecimalUtil.formatDecimal(String.valueOf(product.getIntegral()),
                                2, 4));

                        // With a null spec list, formatJson keeps its previous value, so the spec
                        // row stays inert on first load.
                        if (product.getFormatList() != null) {
                            formatJson = GsonHelper.getInstance().toJson(product.getFormatList());
                        }

                        // Passed to the format dialog alongside formatJson.
                        listImg = product.getListImg();
                    }
                }
                break;
            // Add-to-cart success: the badge shows the cart count the server returns.
            case 27:
                RespAddShoppingCart respAddShoppingCart = GsonHelper.getInstance()
                        .fromJson(json, RespAddShoppingCart.class);
                if (respAddShoppingCart != null) {
                    shoppingCartBadge.setBadgeNumber(respAddShoppingCart.getCarProductNum().intValue());
                }
                dismissProgress();
                break;
        }
    }

    /**
     * Failure path for both requests: it closes the progress dialog and shows the message.
     */
    @Override
    protected void showToast(int what, String toast) {
        super.showToast(what, toast);
        switch (what) {
            case 27:
            case 25:
                dismissProgress();
                ToastUtils.show(this, toast);
                break;
        }

        // A failed detail load also leaves the page, since nothing else here can be shown; a
        // failed cart add keeps the user on it.
        switch (what) {
            case 25:
                onBackPressed();
                break;
        }
    }

    /**
     * defaultHeight is the scroll offset at which the banner's bottom reaches the header's bottom.
     * With a 900px banner and 150px header it is 750. At t=600 the alpha is 0 and the floating
     * back icon shows. At t=825 the alpha is (825-750)/150 = 0.5 and the title appears. From t=900
     * on the alpha is 1. The last branch does not touch visibility or title.
     */
    @Override
    public void onScrolled(FNestedScrollview scrollView, int l, int t, int oldl, int oldt) {
        //标题栏随滚动渐变
        int headHeight = relHead.getHeight();
        float defaultHeight = banner.getHeight() - headHeight;
        float headAlpha;
        if (t < defaultHeight) {
            headAlpha = 0f;
            imvHeadLeft.setVisibility(View.GONE);
            txvHeadTitle.setText("");
            imvBack.setVisibility(View.VISIBLE);
        } else if (t - defaultHeight < headHeight) {
            imvHeadLeft.setVisibility(View.VISIBLE);
            imvBack.setVisibility(View.GONE);
            txvHeadTitle.setText("商品详情");
            headAlpha = (t - defaultHeight) / headHeight;
        } else {
            headAlpha = 1f;
        }
        imvHeadBg.setAlpha(headAlpha);

        // True while the tab bar's top is still below the header's bottom edge. With the tab at
        // 1200 and a 150px header, that holds for t < 1050.
        scrollView.setNeedScroll(t < tabLayout.getTop() - headHeight);
    }

    /**
     * A null format clears the selection but leaves the last shown integral and spec name in
     * place.
     */
    @Override
    public void onSelected(CommodityFormatBean format) {
        selectedFormat = format;
        if (format != null) {
            txvIntegral.setText(DecimalUtil.formatDecimal(String.valueOf(format.getIntegral()),
                    2, 4));
            txvFormat.setText(format.getFormatName());
        }
    }

    /**
     * Dialog callbacks pass the format straight through, so they work even when selectedFormat was
     * never set.
     */
    @Override
    public void onExchange(CommodityFormatBean format) {
        goToConfirmOrder(format);
    }

    @Override
    public void onAddToCart(CommodityFormatBean format) {
        requestAddToCart(format);
    }
}

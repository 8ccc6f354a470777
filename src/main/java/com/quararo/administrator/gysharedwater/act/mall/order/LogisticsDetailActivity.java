/*
 * Shows the logistics detail of one order: the header, the first product, the delivery line, the
 * order's points total and a list of tracking steps. onCreate binds the views, sets up an empty
 * LogisticsAdapter and reads orderId from the intent bundle. onFirstResume shows a progress dialog
 * and posts a JSON request under request code 52, passing this activity as the callback. The two
 * overrides above onCreate react only to that same code 52. onRequestSuccess fills the screen from
 * the parsed response, and showToast closes the screen.
 */
package com.quararo.administrator.gysharedwater.act.mall.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.mall.order.adapter.LogisticsAdapter;
import com.quararo.administrator.gysharedwater.bean.LogisticsOrderBean;
import com.quararo.administrator.gysharedwater.bean.OrderLogisticsBean;
import com.quararo.administrator.gysharedwater.bean.OrderProductBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderLogistics;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.util.List;

import org.json.JSONObject;

public class LogisticsDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate and refilled by onRequestSuccess, so a response must not be handled
     * before onCreate has run.
     */
    private LogisticsAdapter adapter;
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
    @BindView(R.id.imv_commodity_img)
    ImageView imvCommodityImg;
    @BindView(R.id.txv_commodity_name)
    TextView txvCommodityName;
    @BindView(R.id.txv_commodity_integral)
    TextView txvCommodityIntegral;
    @BindView(R.id.txv_commodity_delivery)
    TextView txvCommodityDelivery;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Stays null when the intent carried no bundle; otherwise it is read through
     * BundleUtil.getLongOrNull with -1L as the fallback argument. In both cases it goes unchanged
     * into the request parameters.
     */
    private Long orderId;

    /**
     * After the base behaviour, a message for request 52 dismisses the progress dialog opened in
     * onFirstResume and leaves the screen, so the user is not left on a page with no data.
     */
    @Override
    protected void showToast(int respCode, String respMsg) {
        super.showToast(respCode, respMsg);

        switch (respCode) {
            case 52:
                dismissProgress();
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onRequestSuccess(int respCode, String respBody) {
        super.onRequestSuccess(respCode, respBody);

        switch (respCode) {
            case 52:
                // The parsed bean may be null, and every part of it is checked before use.
                RespOrderLogistics respBean = GsonHelper.getInstance().fromJson(respBody, RespOrderLogistics.class);

                // Dismissed before any field is filled, so the dialog closes even when the body
                // does not parse.
                dismissProgress();
                if (respBean != null) {
                    List<OrderProductBean> productList = respBean.getProductList();
                    if (productList != null && !productList.isEmpty()) {
                        // Only the first product is shown in the single header row; any further
                        // products in the list are not displayed.
                        OrderProductBean product = productList.get(0);
                        if (product != null) {
                            txvCommodityName.setText(product.getProductTitle());
                            GlideApp.with(this)
                                    .load(product.getProductImg())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.color.color_d5d5d5)
                                    .error(R.color.color_f7f7f7)
                                    .into(imvCommodityImg);
                        }
                    }

                    OrderLogisticsBean track = respBean.getTrack();
                    if (track != null) {
                        // An empty transport number shows the fixed not-yet-shipped label.
                        // Otherwise the express_delivery string is filled with the carrier name
                        // and the number.
                        if (StringUtils.isEmpty(track.getTransportNo()))
                            txvCommodityDelivery.setText("待发货");
                        else
                            txvCommodityDelivery.setText(getString(R.string.express_delivery, track.getTransportName(), track.getTransportNo()));

                        // setItems copies the track list into the adapter, and a null list just
                        // empties it.
                        adapter.setItems(track.getTrackList());
                    }

                    LogisticsOrderBean order = respBean.getOrder();
                    if (order != null) {
                        // The total is converted to a double and formatted by
                        // DecimalUtil.formatDecimal with the arguments 2 and 4 and the points
                        // suffix.
                        txvCommodityIntegral.setText(DecimalUtil.formatDecimal(order.getTotalIntegral().doubleValue(), 2, 4, "积分"));
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        // Must follow setContentView, because ButterKnife looks up the annotated views in the
        // content that has just been set.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        // Adjusts the header to the translucent status bar set on the line before.
        StatusBarUtils.fitStatusBar(this, relHead);
        txvHeadLeftTitle.setText("物流详情");
        txvHeadLeftTitle.setVisibility(View.VISIBLE);

        adapter = new LogisticsAdapter();
        // Turns off nested scrolling, so the list does not take part in nested scrolling with an
        // enclosing parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            // Left unset, and so null, when getIntentBundle returns null.
            orderId = BundleUtil.getLongOrNull(bundle, "orderId", -1L);
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();

        showProgress(null, false);
        String url = ApiPaths.getUrl(52);
        JSONObject params = RequestParams.orderIdParams5(orderId);
        // The code 52 used here is the one both response overrides switch on. Passing this
        // activity makes it the receiver of the result.
        RequestManager.getInstance(this).postJson(this, 52, url, params, this);
    }

    /**
     * Reached through the click listener that the generated binding class sets on the left title,
     * which is the back action of the header.
     */
    @Override
    @OnClick({R.id.txv_head_left_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_head_left_title:
                onBackPressed();
                break;
        }
    }
}

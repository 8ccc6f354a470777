/*
 * Shows the user's shopping cart and keeps its list, selection total and exchange button in step
 * with the server. The cart loads on first resume and on pull-to-refresh under request code 28.
 * The adapter reports quantity edits and deletions through OnCartChangeListener, and these go out
 * as requests 29 and 30. Responses come back by code in onRequestSuccess, and failures come back
 * by code in showToast. Requests 29 and 30 store the row position in selectedPosition, and the
 * response handler reads it back, so it applies to whichever row the last request stored. Pressing
 * exchange turns the selected items into JSON for the confirm-order screen.
 */
package com.quararo.administrator.gysharedwater.act.mall;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.mall.adapter.ShoppingCartAdapter;
import com.quararo.administrator.gysharedwater.act.mall.frg.ConfirmOrderFragment;
import com.quararo.administrator.gysharedwater.bean.RespShoppingCart;
import com.quararo.administrator.gysharedwater.bean.resp.RespModifyCommodityNum;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;

import org.json.JSONObject;

/**
 * @desc 购物车
 */
public class ShoppingCartActivity extends BaseActivity implements
        View.OnClickListener, OnRefreshListener, ShoppingCartAdapter.OnCartChangeListener {


    /**
     * Filled by ButterKnife.bind in onCreate; these fields stay null until that call runs.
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.radio_btn_all)
    TextView radioBtnAll;
    @BindView(R.id.txv_total_integral)
    TextView txvTotalIntegral;
    @BindView(R.id.txv_exchange)
    TextView txvExchange;

    /**
     * Created in onCreate and given this activity as its listener, so selection, quantity and
     * delete events call back into the methods below.
     */
    private ShoppingCartAdapter shoppingCartAdapter;
    //删除或更改的商品的位置
    private int selectedPosition;


    /**
     * setContentView must run before ButterKnife.bind, or every bound field stays null.
     * fitStatusBar uses relHead, so it must come after the bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("购物车");
        // The exchange button starts disabled and is enabled only when onSelectionChanged reports
        // at least one selected item.
        txvExchange.setEnabled(false);

        // Load-more is off because loadCart asks for the whole cart in one page of
        // Integer.MAX_VALUE items.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);

        shoppingCartAdapter = new ShoppingCartAdapter();
        shoppingCartAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(20, ContextCompat.getColor(this, R.color.color_f7f7f7)));
        recyclerView.setAdapter(shoppingCartAdapter);
    }

    /**
     * Posts the cart query under request code 28, with this activity as the tag and as the
     * callback. The reply arrives through onRequestSuccess, or through showToast with the same
     * code.
     */
    private void loadCart() {
        // request code 28: cart list
        String path = ApiPaths.getPath(28);
        JSONObject jsonObject = RequestParams.pageParams(null, Integer.MAX_VALUE);
        RequestManager.getInstance(this).postJson(this, 28, path, jsonObject, this);
    }

    @Override
    protected void onDestroy() {
        // Pending requests tagged with this activity are cancelled before teardown, so no late
        // response can touch the released views.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The cart is fetched here and on pull-to-refresh, not in onCreate.
        loadCart();
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.radio_btn_all, R.id.txv_exchange})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radio_btn_all:
                shoppingCartAdapter.selectAll();
                break;
            case R.id.txv_exchange:
                // An empty result from buildOrderJson means nothing is selected, so the user gets
                // a prompt instead of navigation.
                String productJson = shoppingCartAdapter.buildOrderJson();
                if (StringUtils.isNotEmpty(productJson)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productJson", productJson);
                    // The order JSON goes under the key "productJson" to ConfirmOrderFragment,
                    // hosted inside WXPayEntryActivity.
                    startActivityWithFragment(WXPayEntryActivity.class, ConfirmOrderFragment.class.getName(), bundle);
                } else {
                    ToastUtils.show(this, "请选择商品");
                }
                break;
            case R.id.imv_head_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadCart();

    }

    /**
     * Routes failure messages by request code. For 28, the refresh spinner is stopped so it does
     * not keep spinning. For 29 and 30, the progress dialog opened by onNumChanged or onItemDelete
     * is closed and the message is shown.
     */
    @Override
    protected void showToast(int requestCode, String message) {
        super.showToast(requestCode, message);
        switch (requestCode) {
            case 28:
                refreshView.finishRefresh();
                break;
            case 29:
                dismissProgress();
                ToastUtils.show(this, message);
                break;
            case 30:
                dismissProgress();
                ToastUtils.show(this, message);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);
        switch (requestCode) {
            case 28:
                // A null result from parsing leaves the current list untouched.
                RespShoppingCart cart = GsonHelper.getInstance().fromJson(result, RespShoppingCart.class);
                // The spinner is stopped before the null check, so it stops even when the body
                // cannot be parsed.
                refreshView.finishRefresh();
                if (cart != null) {
                    shoppingCartAdapter.setItems(cart.getProductList());
                }
                break;
            case 29:
                RespModifyCommodityNum respModifyNum = GsonHelper.getInstance().fromJson(result, RespModifyCommodityNum.class);
                dismissProgress();
                if (respModifyNum != null) {
                    // The row takes the quantity the server returns, not the number the user asked
                    // for, so the display follows the server's value.
                    shoppingCartAdapter.updateProductNum(selectedPosition, respModifyNum.getProductNum());
                }
                break;
            case 30:
                dismissProgress();
                // The server reply is not parsed here; reaching this branch is enough to remove
                // the row recorded by onItemDelete.
                shoppingCartAdapter.removeItem(selectedPosition);
                break;
            default:
                break;
        }
    }

    /**
     * The adapter calls this after a selection change. It sets the select-all state and shows the
     * summed total. The exchange button is enabled for a count of 1 or more and disabled for 0.
     */
    @Override
    public void onSelectionChanged(boolean isAllSelected, int selectedCount, double totalIntegral) {
        radioBtnAll.setSelected(isAllSelected);
        txvTotalIntegral.setText(DecimalUtil.formatDecimal(totalIntegral, 2, 4));
        txvExchange.setEnabled(selectedCount > 0);
    }

    @Override
    public void onNumChanged(int position, Long productId, Integer num) {
        // The position is recorded before sending, because the response for code 29 carries no row
        // index.
        selectedPosition = position;
        // The progress dialog stays up until showToast or onRequestSuccess dismisses it for code
        // 29.
        showProgress(null, false);
        // request code 29: modify quantity
        String path = ApiPaths.getPath(29);
        JSONObject jsonObject = RequestParams.formatChangeParams(productId, num);
        RequestManager.getInstance(this).postJson(this, 29, path, jsonObject, this);
    }

    @Override
    public void onItemDelete(int position, Long productId) {
        // This is stored for onRequestSuccess code 30, which removes the row at this position.
        selectedPosition = position;
        showProgress(null, false);
        // request code 30: delete item
        String path = ApiPaths.getPath(30);
        // The product id is sent as a string through formatIdsParams.
        JSONObject jsonObject = RequestParams.formatIdsParams(String.valueOf(productId));
        RequestManager.getInstance(this).postJson(this, 30, path, jsonObject, this);
    }

    /**
     * Updates only the total text. Unlike onSelectionChanged, it leaves the select-all and
     * exchange states as they are.
     */
    @Override
    public void onIntegralChanged(double totalIntegral) {
        txvTotalIntegral.setText(DecimalUtil.formatDecimal(totalIntegral, 2, 4));
    }
}

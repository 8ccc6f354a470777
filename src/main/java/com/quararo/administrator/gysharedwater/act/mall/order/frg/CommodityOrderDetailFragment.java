/*
 * Shows the details of one commodity order, fetched by the order id passed in the fragment
 * arguments, with one action button that depends on the order status. The detail request (code 51)
 * is sent on every onResume, and its reply fills in the status, product list, consignee, totals
 * and order info; if it fails, the screen closes. For status 0 the button first queries the
 * payment-password state (code 33), then either offers to set a password or opens the password
 * dialog, whose onConfirm sends the exchange request (code 49). For status 2 a prompt leads to the
 * confirm-receipt request (code 53). Successful 49 and 53 replies open TipsActivity, and scrolling
 * fades in the header background.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.frg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.EnterPsdDialog;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.mall.order.LogisticsDetailActivity;
import com.quararo.administrator.gysharedwater.act.mall.order.adapter.CommodityOrderDetailListAdapter;
import com.quararo.administrator.gysharedwater.act.setup.SetUpPayPwdActivity;
import com.quararo.administrator.gysharedwater.bean.CommodityOrderDetailBean;
import com.quararo.administrator.gysharedwater.bean.ConsigneeBean;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespAccountBalance;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommodityOrderDetail;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 *
 * 商品订单详情
 *
 */

public class CommodityOrderDetailFragment extends BaseFragment implements View.OnClickListener, LNestedScrollview.OnScrollListener, EnterPsdDialog.PasswordListener, TextPromptFragment.PromptCallback {

    /**
     * Set in onCreateView and released in onDestroyView, which first cancels this fragment's
     * pending requests.
     */
    Unbinder unbinder;

    @BindView(R.id.lil_content) LinearLayout lilContent;
    @BindView(R.id.rel_cur_head) RelativeLayout relCurHead;
    @BindView(R.id.rel_head) RelativeLayout relHead;
    @BindView(R.id.txv_head_left_title) TextView txvHeadLeftTitle;
    @BindView(R.id.imv_head_left) ImageView imvHeadLeft;
    @BindView(R.id.imv_head_right) ImageView imvHeadRight;
    @BindView(R.id.txv_head_right) TextView txvHeadRight;
    @BindView(R.id.txv_head_title) TextView txvHeadTitle;
    @BindView(R.id.imv_head_bg) ImageView imvHeadBg;
    @BindView(R.id.scroll_view) LNestedScrollview scrollView;

    //------订单信息
    /**
     * 订单状态图标
     */
    @BindView(R.id.imv_status_img) ImageView imvStatusImg;

    /**
     * 订单状态
     */
    @BindView(R.id.txv_status_info) TextView txvStatusInfo;

    /**
     * 物流信息
     */
    @BindView(R.id.txv_logistics) TextView txvLogistics;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * 共X件
     */
    @BindView(R.id.txv_commodity_num) TextView txvCommodityNum;

    /**
     * 订单总积分
     */
    @BindView(R.id.txv_integral) TextView txvIntegral;

    //---------地址信息
    @BindView(R.id.imv_address_icon) ImageView imvAddressIcon;

    /**
     * 收货人名字
     */
    @BindView(R.id.txv_receiver) TextView txvReceiver;

    /**
     * 收货人电话
     */
    @BindView(R.id.txv_phone) TextView txvPhone;

    /**
     * 收货人地址
     */
    @BindView(R.id.txv_address) TextView txvAddress;
    @BindView(R.id.rel_selected_address) RelativeLayout relSelectedAddress;

    //--------金额 分割线
    @BindView(R.id.view_divider) View viewDivider;

    /**
     * 订单总积分
     */
    @BindView(R.id.txv_total_integral) TextView txvTotalIntegral;

    //----------订单信息
    /**
     * 订单编号
     */
    @BindView(R.id.txv_order_num) TextView txvOrderNum;

    /**
     * 下单时间
     */
    @BindView(R.id.txv_time) TextView txvTime;
    @BindView(R.id.txv_last_btn) TextView txvLastBtn;

    //--------控制参数
    /**
     * 列表适配器
     */
    private CommodityOrderDetailListAdapter productAdapter;
    /**
     * Read from the arguments in onActivityCreated and sent with the detail, exchange,
     * confirm-receipt and logistics requests.
     */
    private Long orderId;
    /**
     * Status from the latest detail reply. It is null until one arrives, so the last button does
     * nothing before then.
     */
    private Integer orderStatus;

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        //显示进度，订单详情在onResume中请求
        showProgress(null, false);

    }

    @Override
    protected void showToast(int requestCode, String message) {
        super.showToast(requestCode, message);
        switch (requestCode) {
            // A failed detail load leaves nothing to show, so the screen closes after the toast.
            case 51:
                //请求商品兑换详情
                dismissProgress();
                ToastUtils.show(getContext(), message);
                goBack();
                break;
            // These three codes share one branch through fall-through: each clears the progress
            // dialog and shows the message, and the screen stays open.
            case 49:
                //积分兑换商品时提示信息
            case 53:
                //确认收货
            case 33:
                //查询用户支付密码
                dismissProgress();
                ToastUtils.show(getContext(), message);
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestSuccess(int requestCode, String response) {
        super.onRequestSuccess(requestCode, response);
        switch (requestCode) {
            case 33:
                //查询用户支付密码
                RespAccountBalance respAccountBalance = GsonHelper.getInstance().fromJson(response, RespAccountBalance.class);
                dismissProgress();
                if (respAccountBalance != null) {
                    // A payPwd of 0 leads to prompt type 0, which onConfirm(int) turns into
                    // opening the password setup screen. Any other value opens the password entry
                    // dialog, whose onConfirm(String, Integer) sends the exchange request.
                    if (respAccountBalance.getPayPwd() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putString("msg", "您还没有设置支付密码,前往设置?");
                        TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, this.isResumed());
                    } else {
                        EnterPsdDialog.present(getContext(), getFragmentManager(), null, this, this.isResumed());
                    }
                }
                break;
            case 49:
                //积分兑换商品
            case 53:
                //确认收货
                BaseResp baseResp = GsonHelper.getInstance().fromJson(response, BaseResp.class);
                dismissProgress();
                Bundle bundle = new Bundle();
                // The exchange and confirm-receipt replies differ only in the tips title; both
                // report success with the server's message and a finish button.
                if (requestCode == 49) {
                    bundle.putString("TIPS_TITLE", "商品兑换");
                } else {
                    bundle.putString("TIPS_TITLE", "确认收货");
                }
                bundle.putBoolean("SUCCESS_OR_FAIL", true);
                bundle.putString("TIPS_SUCCESS_OR_FAIL", baseResp.getMsg());
                bundle.putString("TIPS_RETURN_BTN", "完成");
                startModule(TipsActivity.class, bundle);
                break;
            case 51:
                //请求商品兑换详情
                RespCommodityOrderDetail respCommodityOrderDetail = GsonHelper.getInstance().fromJson(response, RespCommodityOrderDetail.class);
                dismissProgress();
                if (respCommodityOrderDetail != null) {
                    CommodityOrderDetailBean commodityOrderDetailBean = respCommodityOrderDetail.getData();
                    if (commodityOrderDetailBean != null) {
                        // Kept for the last button's click handler, which chooses its action from
                        // this value.
                        orderStatus = commodityOrderDetailBean.getStatus();
                        productAdapter.setProducts(commodityOrderDetailBean.getProductList());
                        txvStatusInfo.setText(commodityOrderDetailBean.getStatusText());
                        imvStatusImg.setImageResource(commodityOrderDetailBean.getDrawableId());

                        ConsigneeBean consigneeBean = commodityOrderDetailBean.getConsignee();
                        if (consigneeBean != null) {
                            txvAddress.setText(getString(R.string.receipt_address, consigneeBean.getAddress()));
                            txvPhone.setText(consigneeBean.getPhone());
                            txvReceiver.setText(consigneeBean.getName());
                        }

                        // The item count is the product list size, so 3 products gives "3", and a
                        // null list gives "0".
                        txvCommodityNum.setText(getString(R.string.have_commodity_num, commodityOrderDetailBean.getProductList() == null ? "0" : String.valueOf(commodityOrderDetailBean.getProductList().size())));
                        txvIntegral.setText(DecimalUtil.formatDecimal(commodityOrderDetailBean.getTotalIntegral().doubleValue(), 2, 4));
                        // The same total integral fills both the item summary above and the amount
                        // section.
                        txvTotalIntegral.setText(DecimalUtil.formatDecimal(commodityOrderDetailBean.getTotalIntegral().doubleValue(), 2, 4));
                        // Only statuses 0 and 2 have a button action in onClick, so the button is
                        // hidden for every other status.
                        txvLastBtn.setVisibility(commodityOrderDetailBean.getStatus() == 0 || commodityOrderDetailBean.getStatus() == 2 ? View.VISIBLE : View.GONE);
                        txvLastBtn.setText(commodityOrderDetailBean.getStatusBtnText());

                        txvOrderNum.setText(commodityOrderDetailBean.getOrderNum());
                        txvTime.setText(DateUtil.formatMillisCompact(commodityOrderDetailBean.getCreateTime().longValue(), 6));
                    }
                }

                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both header layouts are adjusted for the status bar.
        StatusBarUtils.fitStatusBar(getContext(), relHead);
        StatusBarUtils.fitStatusBar(getContext(), relCurHead);
        txvHeadLeftTitle.setText("订单详情");
        txvHeadLeftTitle.setVisibility(View.VISIBLE);
        scrollView.setScrollViewListener(this);
        // The header background starts transparent, matching the y <= 0 case of onScrolled.
        imvHeadBg.setAlpha(0.0F);
        productAdapter = new CommodityOrderDetailListAdapter(this);
        // Nested scrolling is off so the list scrolls together with the surrounding scroll view
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(productAdapter);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // orderId stays null when there are no arguments; onClick then skips the logistics
            // screen.
            orderId = BundleUtil.getLongOrNull(arguments, "orderId", -1L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commodity_order_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 布局之间的点击监听
     * @param view
     */
    @Override
    @OnClick({R.id.txv_head_left_title, R.id.txv_logistics, R.id.txv_last_btn})
    public void onClick(View view) {
        // Bound by @OnClick to the back title, the logistics link and the last button.
        switch (view.getId()) {
            //返回键
            case R.id.txv_head_left_title:
                goBack();
                break;
            //物流信息
            case R.id.txv_logistics:
                if (orderId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("orderId", orderId);
                    startModule(LogisticsDetailActivity.class, bundle);
                }
                break;
            //最后一个按钮
            case R.id.txv_last_btn:
                if(orderStatus != null) {
                    switch (orderStatus) {
                        case 0:
                            //请求查询用户支付密码
                            showProgress(null, false);
                            String url_req_is_pay_pwd = ApiPaths.getUrl(33);
                            // The type 5 query is wrapped by signParams together with the current
                            // time and the session token.
                            JSONObject respAccountBalanceObject = RequestParams.typeParams(Integer.valueOf(5));
                            JSONObject param_req_is_pay_pwd = RequestParams.signParams(Long.valueOf(DateUtil.currentTimeMillis()), respAccountBalanceObject, UserSession.getToken(getContext()));
                            RequestManager.getInstance(getContext()).postJson(this, 33, url_req_is_pay_pwd, param_req_is_pay_pwd, this);
                            break;
                        case 2:
                            //确认收货
                            Bundle bundle = new Bundle();
                            // orderStatus is 2 here, so the prompt's onConfirm takes its
                            // confirm-receipt branch.
                            bundle.putInt("type", orderStatus);
                            bundle.putString("msg", "您确认已收到货物?");
                            TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, this.isResumed());
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the details and button state reload after returning from the
        // tips, logistics or password setup screen.
        super.onResume();
        //通过订单ID请求订单详情
        String url_req_reply_detail = ApiPaths.getUrl(51);
        JSONObject param_req_reply_detail = RequestParams.orderIdParams2(orderId);
        RequestManager.getInstance(getContext()).postJson(this, 51, url_req_reply_detail, param_req_reply_detail, this);
    }

    /**
     * 滑动监听
     * @param scrollView
     * @param x
     * @param y
     * @param oldx
     * @param oldy
     */
    @Override
    public void onScrolled(LNestedScrollview scrollView, int x, int y, int oldx, int oldy) {
        // The scroll range over which the header fades in is the gap between the two header
        // heights.
        int heightY = relCurHead.getHeight() - relHead.getHeight();
        if (y <= 0) {
            //y小于0
            imvHeadBg.setAlpha((float) 0);
            relHead.setBackgroundColor(Color.argb(0, 0x35, 0x8a, 0xff));
        } else if (y <= heightY) {
            //y小于滑动距离
            float scale = (float) y / heightY;
            // Example: headers of 300 and 100 pixels give a heightY of 200. At y 50 the scale is
            // 0.25, and the alpha of 63.75 is truncated to 63. If heightY is 0 or less, any
            // positive y goes to the else branch, so the division above never uses zero.
            float alpha = (255 * scale);
            relHead.setBackgroundColor(Color.argb((int) alpha, 0x35, 0x8a, 0xff));
            imvHeadBg.setAlpha(scale);
        } else {
            //y大于滑动距离
            imvHeadBg.setAlpha(1f);
            // Past the range the header is fully opaque and the background image fully shown.
            relHead.setBackgroundColor(Color.argb(255, 0x35, 0x8a, 0xff));
        }
    }

    /**
     * Closing the password dialog sends nothing.
     */
    @Override
    public void onCancel(Integer integer) {

    }

    /**
     * 输入支付密码后确认
     * @param psd
     * @param index
     */
    @Override
    public void onConfirm(String psd, Integer index) {
        // Sends the entered password with orderId as the exchange request (code 49); a successful
        // reply opens TipsActivity.
        showProgress(null, false);
        //请求积分兑换商品
        String url_req_ex_commodity = ApiPaths.getUrl(49);
        JSONObject param_req_ex_commodity = RequestParams.orderPasswordParams(orderId, psd);
        RequestManager.getInstance(getContext()).postJson(this, 49, url_req_ex_commodity, param_req_ex_commodity, this);
    }

    /**
     * 提示框取消返回该方法
     * @param type
     */
    @Override
    public void onCancel(int type) {

    }

    /**
     * 提示框确认返回该方法
     * @param type
     */
    @Override
    public void onConfirm(int type) {
        // Type 0 comes from the no-password prompt and type 2 from the confirm-receipt prompt; any
        // other type does nothing.
        if (type == 0) {
            //设置密码
           startModule(SetUpPayPwdActivity.class, null);
        }else if(type == 2){
            //确认收货
            showProgress(null, false);
            String url_req_confirm_receipt = ApiPaths.getUrl(53);
            // Confirm receipt uses the orderId from the arguments, not a value from the displayed
            // detail.
            JSONObject param_req_confirm_receipt = RequestParams.orderIdParams6(orderId);
            RequestManager.getInstance(getContext()).postJson(this, 53, url_req_confirm_receipt, param_req_confirm_receipt, this);
        }
    }
}

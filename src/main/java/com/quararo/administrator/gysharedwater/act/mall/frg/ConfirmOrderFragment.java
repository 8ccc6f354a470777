/*
 * Shows the order-confirmation screen and runs checkout as a chain of network requests, where each
 * response decides the next step. On each non-first resume, request 31 loads the products
 * described by productJson together with a default address. Tapping exchange submits the order
 * (48), and the returned order id drives a payment-password check (33). That check leads either to
 * a prompt to set a password or straight to EnterPsdDialog. The password is then sent with the
 * order id (49), and TipsActivity shows the result. The shared fields addressId and orderId carry
 * state between these steps, so they must be filled before the requests that read them.
 */
package com.quararo.administrator.gysharedwater.act.mall.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.EnterPsdDialog;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.feature.AddressManagerActivity;
import com.quararo.administrator.gysharedwater.act.mall.adapter.ConfirmOrderAdapter;
import com.quararo.administrator.gysharedwater.act.mall.order.frg.CommodityOrderDetailFragment;
import com.quararo.administrator.gysharedwater.act.setup.SetUpPayPwdActivity;
import com.quararo.administrator.gysharedwater.bean.AddressBean;
import com.quararo.administrator.gysharedwater.bean.CommodityOrderBean;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespAccountBalance;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommodityOrder;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommoditySubmit;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.util.List;

import org.json.JSONObject;

/**
 * 确认订单.
 */
public class ConfirmOrderFragment extends BaseFragment implements View.OnClickListener, EnterPsdDialog.PasswordListener,
        TextPromptFragment.PromptCallback, ConfirmOrderAdapter.OnTotalChangedListener {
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
    @BindView(R.id.imv_more_icon)
    ImageView imvMoreIcon;
    @BindView(R.id.imv_address_icon)
    ImageView imvAddressIcon;
    @BindView(R.id.txv_receiver)
    TextView txvReceiver;
    @BindView(R.id.txv_phone)
    TextView txvPhone;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    @BindView(R.id.rel_selected_address)
    RelativeLayout relSelectedAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_delivery_method)
    TextView txvDeliveryMethod;
    @BindView(R.id.txv_total_commodity_num)
    TextView txvTotalCommodityNum;
    @BindView(R.id.txv_total_integral)
    TextView txvTotalIntegral;
    @BindView(R.id.txv_exchange)
    TextView txvExchange;
    Unbinder binding;
    /**
     * Product description passed in through the "productJson" argument and forwarded unchanged to
     * request 31; it becomes "" when the key is absent and stays null when there are no arguments
     * at all.
     */
    private String productJson;
    /**
     * Receiver address sent with the order submission; it is set by request 31's default address
     * or by the address picker, and whichever arrives last wins.
     */
    private Long addressId;
    /**
     * Id returned by the order submission; the password payment and both cancel paths read it, so
     * it is null until request 48 has succeeded.
     */
    private Long orderId;
    private ConfirmOrderAdapter adapter;
    private int selectedPosition;


    /**
     * Reloads the order data whenever this fragment resumes after its first time, so items and the
     * default address are fetched again from productJson. The progress shown here is dismissed by
     * request 31's success or failure handler.
     */
    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        //请求订单数据
        showProgress(null, false);
        String url = ApiPaths.getPath(31);
        JSONObject object = RequestParams.productJsonParams(productJson);
        RequestManager.getInstance(getContext()).postJson(this, 31, url, object, this);
    }

    /**
     * Reads the arguments and wires the adapter before any request can return, because request
     * 31's success handler writes into adapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        StatusBarUtils.fitStatusBar(getContext(), relHead);
        Bundle bundle = getArguments();
        if (bundle != null) {
            productJson = bundle.getString("productJson", "");
        }
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("确认订单");
        adapter = new ConfirmOrderAdapter(this);
        // The adapter reports later total changes through onTotalChanged.
        adapter.setListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles results only when the result is RESULT_OK and data is non-null, so a cancelled
     * picker leaves the current address and flow as they are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 234://收货地址
                    String result = data.getStringExtra("result");
                    AddressBean addressBean = GsonHelper.getInstance().fromJson(result, AddressBean.class);
                    // A result that does not parse to an AddressBean keeps the previous addressId
                    // and labels.
                    if(addressBean != null){
                        addressId = addressBean.getId();
                        txvReceiver.setText(getString(R.string.receiver_s, addressBean.getUserName()));
                        txvAddress.setText(addressBean.getAddressAll());
                        txvPhone.setText(addressBean.getPhone());
                    }
                    break;
                case 235://设置支付密码
                    // Resumes payment only if the password-setup screen echoes back the
                    // isForResult flag that onConfirm sent to it.
                    if(data.getBooleanExtra("isForResult",false)){
                        EnterPsdDialog.present(getContext(), getFragmentManager(), null, this, isResumed());
                    }
                    break;
            }
        }
    }

    /**
     * The exchange branch serialises the adapter's current items; an empty result stops the flow
     * with a toast and sends no request.
     */
    @OnClick({R.id.imv_head_left, R.id.rel_selected_address, R.id.txv_exchange})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
                goBack();
                break;
            case R.id.rel_selected_address:
                Bundle bundle = new Bundle();
                bundle.putInt("actionType", 1);
                startModuleForResult(AddressManagerActivity.class, 234, bundle);
                break;
            case R.id.txv_exchange:
                String str = adapter.toJson();
                if (StringUtils.isEmpty(str)) {
                    ToastUtils.show(getContext(),"您订单中没有任何商品");
                } else {//提交订单
                    showProgress(null, false);
                    String url = ApiPaths.getPath(48);
                    // addressId may still be null here if neither request 31 nor the picker
                    // supplied an address.
                    JSONObject object = RequestParams.addressProductParams(addressId, str);
                    RequestManager.getInstance(getContext()).postJson(this, 48, url, object, this);
                }
                break;
        }
    }

    /**
     * Dispatches on the request code, so each step of the checkout chain starts the next one from
     * inside this switch.
     */
    @Override
    public void onRequestSuccess(int requestCode, String json) {
        super.onRequestSuccess(requestCode, json);
        switch (requestCode) {
            case 48://提交订单
                RespCommoditySubmit respCommoditySubmit = GsonHelper.getInstance().fromJson(json, RespCommoditySubmit.class);
                if(respCommoditySubmit != null){
                    // Keeps the progress shown by the submit click open and chains into the signed
                    // request 33, which is stamped with the current time and the session token.
                    // Only request 33's handler dismisses it.
                    orderId = respCommoditySubmit.getOrderId();
                    String url = ApiPaths.getPath(33);
                    JSONObject object = RequestParams.typeParams(5);
                    object = RequestParams.signParams(DateUtil.currentTimeMillis(), object, UserSession.getToken(getContext()));
                    RequestManager.getInstance(getContext()).postJson(this, 33, url, object, this);
                }
                break;
            case 33://查询是否设置支付密码
                RespAccountBalance accountBalance = GsonHelper.getInstance().fromJson(json, RespAccountBalance.class);
                dismissProgress();
                if(accountBalance != null){
                    // A payPwd of 0 means no password is set. The prompt with type 0 routes its
                    // buttons to onConfirm(0) or onCancel(0).
                    if(accountBalance.getPayPwd() == 0){//未设置支付密码 引导设置
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",0);
                        bundle.putString("msg","您还没有设置支付密码,前往设置?");
                        TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                    } else {//直接输入支付密码
                        EnterPsdDialog.present(getContext(), getFragmentManager(), null, this, isResumed());
                    }
                }
                break;
            case 31://请求订单数据
                RespCommodityOrder respCommodityOrder = GsonHelper.getInstance().fromJson(json, RespCommodityOrder.class);
                dismissProgress();
                // The adapter receives the list even when it is null, but the totals are only
                // recomputed for a non-null list, so the labels keep their old text otherwise.
                if(respCommodityOrder != null) {
                    List<CommodityOrderBean> productList = respCommodityOrder.getProductList();
                    adapter.setItems(productList);
                    if(productList != null){
                        int totalNum = 0;
                        double integral = 0;
                        // Sums getProductNum and getCurIntegral as they are. For example, items
                        // with 2 and 3 pieces and integrals 10.5 and 4 give the text for 5 and
                        // formatDecimal(14.5, 2, 4).
                        for(CommodityOrderBean item : productList){
                            totalNum += item.getProductNum();
                            integral += item.getCurIntegral();
                        }
                        txvTotalCommodityNum.setText(getString(R.string.have_commodity_num, String.valueOf(totalNum)));
                        txvTotalIntegral.setText(DecimalUtil.formatDecimal(integral, 2, 4));
                    }
                }
                // The address is read separately from the list, so a response with an address but
                // no products still fills the receiver fields.
                AddressBean bean = respCommodityOrder != null ? respCommodityOrder.getAddress() : null;
                if(bean != null){
                    addressId = bean.getId();
                    txvReceiver.setText(getString(R.string.receiver_s, bean.getUserName()));
                    txvAddress.setText(bean.getAddressAll());
                    txvPhone.setText(bean.getPhone());
                }
                break;
            case 49://密码支付
                dismissProgress();
                // Every successful payment opens TipsActivity in its success state, using the
                // server's message as the text.
                BaseResp baseResp = GsonHelper.getInstance().fromJson(json, BaseResp.class);
                Bundle bundle = new Bundle();
                bundle.putString("TIPS_TITLE", "商品兑换");
                bundle.putBoolean("SUCCESS_OR_FAIL", true);
                bundle.putString("TIPS_SUCCESS_OR_FAIL", baseResp.getMsg());
                bundle.putString("TIPS_RETURN_BTN", "完成");
                startModule(TipsActivity.class, bundle);
                break;
        }

    }

    @Override
    protected void showToast(int requestCode, String message) {
        // Each failure dismisses its progress. Requests 33, 48 and 49 toast the message, while 31
        // calls goBack instead.
        super.showToast(requestCode, message);
        switch (requestCode) {
            case 33://查询是否设置支付密码
            case 48://提交订单
            case 49://密码支付
                dismissProgress();
                ToastUtils.show(getContext(),message);
                break;
            case 31://请求订单数据
                dismissProgress();
                goBack();
                break;
        }
    }

    /**
     * Keeps the Unbinder so onDestroyView can clear the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        this.binding = ButterKnife.bind(this,view);
        return view;

    }


    /**
     * which 0 comes from the password-setup prompt and opens SetUpPayPwdActivity with
     * isForResult=true, which onActivityResult checks for on request 235. which 1 removes the
     * adapter item at selectedPosition.
     */
    @Override
    public void onConfirm(int which) {
        switch (which){
            case 0:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isForResult",true);
                startModuleForResult(SetUpPayPwdActivity.class, 235,bundle);
                break;
            case 1:
                adapter.removeItem(selectedPosition);
                break;
        }
    }

    /**
     * Declining to set a password still leaves an order, so the user is sent to its detail page
     * using the orderId from request 48.
     */
    @Override
    public void onCancel(int which) {
        switch (which) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", orderId);
                switchFragment(CommodityOrderDetailFragment.class.getName(), bundle, true);
                break;
        }

    }

    /**
     * Cancels this fragment's pending requests before the views are unbound, because the response
     * handlers write into bound views.
     */
    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        this.binding.unbind();
    }


    /**
     * Called by EnterPsdDialog with the entered password. It pays the order from request 48 via
     * request 49, and onRequestSuccess or showToast dismisses the progress shown here.
     */
    @Override
    public void onConfirm(String password, Integer payType) {
        showProgress(null, false);
        String url = ApiPaths.getPath(49);
        JSONObject object = RequestParams.orderPasswordParams(orderId, password);
        RequestManager.getInstance(getContext()).postJson(this, 49, url, object, this);
    }

    /**
     * Closing the password dialog does not drop the order; the user goes to its detail page
     * instead.
     */
    @Override
    public void onCancel(Integer payType) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        switchFragment(CommodityOrderDetailFragment.class.getName(), bundle, true);
    }


    /**
     * Formats the totals the adapter reports in the same way as the initial load from request 31.
     */
    @Override
    public void onTotalChanged(int num, double integral) {
        txvTotalCommodityNum.setText(getString(R.string.have_commodity_num, String.valueOf(num)));
        txvTotalIntegral.setText(DecimalUtil.formatDecimal(integral, 2, 4));
    }
}

/*
 * Shows one filter-replacement reservation order and drives its actions: paying, cancelling,
 * confirming that the replacement is done, and moving on to evaluation. onActivityCreated builds
 * the header and both lists and reads the order id from the arguments; markNotFirstResume then
 * posts the detail request, whose response fills the views and sets the shared status and cost.
 * Taps go through onClick to a payment-method dialog or a confirmation prompt, and their callbacks
 * post requests with this fragment as both tag and listener. onRequestSuccess dispatches every
 * response by request code, and showToast closes the progress indicator. A payment-method response
 * branches to a password dialog, WeChat pay or Alipay, and each successful path ends at the shared
 * TipsActivity result screen.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.PayMethodDialog;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.EnterPsdDialog;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveEvaluateActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.adapter.FiltersDetailAdapter;
import com.quararo.administrator.gysharedwater.act.device.reserve.adapter.ShowPictureAdapter;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.setup.SetUpPayPwdActivity;
import com.quararo.administrator.gysharedwater.auth.AlipayManager;
import com.quararo.administrator.gysharedwater.auth.PaymentCallback;
import com.quararo.administrator.gysharedwater.bean.PersonnelBean;
import com.quararo.administrator.gysharedwater.bean.ReserveDeviceBean;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderDetailBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderAlipayInfo;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderPayResult;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrderDetail;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.wxapi.WeixinPayCallback;
import com.quararo.administrator.gysharedwater.wxapi.WeixinRequest;
import com.quararo.administrator.gysharedwater.wxapi.WxPayManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONObject;

/**
 * 预约更换滤芯详情
 */
public class FilterDetailFragment extends BaseFragment
        implements View.OnClickListener,
        PaymentCallback, PayMethodDialog.PayMethodListener,
        EnterPsdDialog.PasswordListener,
        TextPromptFragment.PromptCallback,
        WeixinPayCallback {

    @BindView(R.id.txv_state)
    TextView txvState;
    @BindView(R.id.txv_contacts)
    TextView txvContacts;
    @BindView(R.id.txv_contacts_phone)
    TextView txvContactsPhone;
    @BindView(R.id.txv_reserve_time)
    TextView txvReserveTime;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    @BindView(R.id.txv_fee_name)
    TextView txvFeeName;
    @BindView(R.id.txv_fee)
    TextView txvFee;
    @BindView(R.id.txv_device_name)
    TextView txvDeviceName;
    @BindView(R.id.txv_technician)
    TextView txvTechnician;
    @BindView(R.id.txv_technician_phone)
    TextView txvTechnicianPhone;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.txv_msg)
    TextView txvMsg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.txv_hint1)
    TextView txvHint1;
    @BindView(R.id.txv_money)
    TextView txvMoney;
    @BindView(R.id.lil_un_pay)
    LinearLayout lilUnPay;
    @BindView(R.id.rel_technician)
    RelativeLayout relTechnician;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.recycler_view_filters)
    RecyclerView recyclerViewFilters;

    /**
     * Shows the order's remark images in a horizontal list. It is created in onActivityCreated and
     * refilled from each detail response.
     */
    private ShowPictureAdapter pictureAdapter;
    /**
     * Holds the device's filter list from the detail response. It is null until onActivityCreated
     * runs, so a detail response must not arrive before that.
     */
    private FiltersDetailAdapter filtersAdapter;

    /**
     * Order status from the last detail response, or 4 after a successful confirm-done request. It
     * decides what btn_pay does (0 pay, 4 evaluate, 22 confirm done) and whether cancelling is
     * offered (0 or 1). Before any detail loads it is 0, so the pay button then opens the method
     * dialog.
     */
    private int status;
    /**
     * Read from the "orderId" argument and sent with every request. It stays 0 when the fragment
     * has no arguments.
     */
    private long orderId;
    /**
     * Stays null until a detail response arrives. It is passed to the result screen as the amount
     * for payment and cancel results.
     */
    private Double cost;
    /**
     * Set only when the method response returns 1 or 2, the methods that need a password. It is
     * reused as the dialog type when password set-up returns, so the password dialog reopens for
     * the same method.
     */
    private int payMethod = 0;

    /**
     * Packs the result-screen fields into a Bundle under fixed keys and opens TipsActivity, with
     * needClose passed straight to startModule. The money key is skipped when StringUtils.isNull
     * reports the amount as null, as it is for the confirm-done result.
     */
    private void showTips(String tips, boolean success,
                          Double money, String info, String detail, String btnName,
                          boolean needClose) {
        Bundle bundle = new Bundle();
        bundle.putString("TIPS_TITLE", tips);
        bundle.putBoolean("SUCCESS_OR_FAIL", success);
        if (!StringUtils.isNull(money)) {
            bundle.putDouble("TIPS_MONEY", money);
        }
        bundle.putString("TIPS_SUCCESS_OR_FAIL", info);
        bundle.putString("TIPS_INFO", detail);
        bundle.putString("TIPS_RETURN_BTN", btnName);
        startModule(TipsActivity.class, bundle, needClose);
    }

    /**
     * Shared by the WeChat, Alipay and password-payment success paths. It always reports success,
     * shows the loaded cost and the given message, and says the request will be handled soon.
     */
    private void showChangeFilterResult(String msg) {
        showTips("预约更换滤芯", true, cost, msg, "我们将尽快为您处理", "完成", false);
    }

    /**
     * Posts the order id as request 18. The response is handled in onRequestSuccess case 18, and
     * the showToast path for 18 leaves the screen instead.
     */
    private void loadDetail() {
        String url = ApiPaths.getPath(18);
        JSONObject jsonObject = RequestParams.orderIdParams(orderId);
        RequestManager.getInstance(getContext())
                .postJson(this, 18, url, jsonObject, this);
    }

    @Override
    public void onPaymentSuccess() {
        showChangeFilterResult("支付成功");
    }

    @Override
    public void onConfirm(int type) {
        String url;
        JSONObject jsonObject;
        switch (type) {
            case 1:
                /**跳转到设置支付密码界面*/
                Bundle bundle = new Bundle();
                bundle.putBoolean("isForResult", true);
                // Request code 354 and the isForResult flag are matched in onActivityResult, which
                // reopens the password dialog once set-up succeeds.
                startModuleForResult(SetUpPayPwdActivity.class, 354, bundle);
                break;
            case 2:
                // Progress stays up until onRequestSuccess or showToast handles the same request
                // code.
                showProgress(null, false);
                url = ApiPaths.getPath(21);
                jsonObject = RequestParams.orderIdParams3(orderId);
                RequestManager.getInstance(getContext())
                        .postJson(this, 21, url, jsonObject, this);
                break;
            case 3:
                showProgress(null, false);
                url = ApiPaths.getPath(20);
                jsonObject = RequestParams.orderIdParams2(orderId);
                RequestManager.getInstance(getContext())
                        .postJson(this, 20, url, jsonObject, this);
                break;
        }
    }

    @Override
    protected void showToast(int requestCode, String msg) {
        // After the base handling, the progress is closed for every known request. A detail
        // request that reaches here also leaves the screen, since there is nothing to show.
        super.showToast(requestCode, msg);
        // 16 选择支付方式, 17 支付, 18 订单详情, 20 取消预约, 21 确认更换完成
        switch (requestCode) {
            case 16:
            case 17:
            case 20:
            case 21:
                dismissProgress();
                break;
            case 18:
                dismissProgress();
                goBack();
                break;
        }
    }

    @Override
    public void onWeixinPayResult(BaseResp resp) {
        if (resp.getType() != 5) {
            //不属于微信支付的回调
            return;
        }

        int errCode = resp.errCode;

        // ERR_COMM and the default branch behave the same. They show the SDK's error text or, when
        // it is empty, the numeric code.
        switch (errCode) {
            case BaseResp.ErrCode.ERR_COMM:
                ToastUtils.show(getContext(), StringUtils.isEmpty(resp.errStr) ?
                        "错误code: " + resp.errCode : resp.errStr);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // No request is posted here; a successful WeChat response goes straight to the
                // result screen.
                showChangeFilterResult("支付成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.show(getContext(), "已取消");
                break;
            default:
                ToastUtils.show(getContext(), StringUtils.isEmpty(resp.errStr) ?
                        "错误code: " + resp.errCode : resp.errStr);
                break;
        }
    }

    @Override
    public void onCancel(Integer payMethod) {

    }

    @Override
    public void onAlipayResult(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void onConfirm(String payPwd, Integer payMethod) {
        showProgress(null, false);

        String url = ApiPaths.getPath(17);
        JSONObject jsonObject = RequestParams.orderPayParams(orderId, payMethod, payPwd);
        RequestManager.getInstance(getContext())
                .postJson(this, 17, url, jsonObject, this);
    }

    @Override
    public void onCancel(int type) {

    }

    @Override
    public void onPayMethodChosen(int payMethod, String msg) {

        showProgress(null, false);

        String url = ApiPaths.getPath(16);
        JSONObject jsonObject = RequestParams.orderPayMethodParams(orderId, payMethod);
        RequestManager.getInstance(getContext())
                .postJson(this, 16, url, jsonObject, this);
    }

    @Override
    public void onRequestSuccess(int requestCode, String returnString) {
        // The base handling runs before the response is dispatched by request code.
        super.onRequestSuccess(requestCode, returnString);

        switch (requestCode) {
            case 16:
                RespOrderAlipayInfo respOrderAlipayInfo = GsonHelper.getInstance()
                        .fromJson(returnString, RespOrderAlipayInfo.class);
                dismissProgress();
                if (respOrderAlipayInfo != null) {
                    // Methods 1 and 2 need the pay password, 4 uses WeChat and 5 uses Alipay. Any
                    // other value only closes the progress indicator.
                    switch (respOrderAlipayInfo.getPayMethod()) {
                        case 1:
                        case 2:
                            payMethod = respOrderAlipayInfo.getPayMethod();
                            // A getPayPwd of 1 opens the password dialog. Otherwise a type-1
                            // prompt offers password set-up, which leads to onConfirm case 1.
                            if (respOrderAlipayInfo.getPayPwd().intValue() == 1) {
                                Bundle bundle = new Bundle();
                                // The method is passed as the dialog type so that
                                // onConfirm(String, Integer) receives it back.
                                bundle.putInt("type", respOrderAlipayInfo.getPayMethod());
                                EnterPsdDialog.present(getContext(), getFragmentManager(), bundle, this, isResumed());
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putString("msg", "你还没有设置支付密码,前往设置?");
                                TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                            }
                            break;

                        case 4:
                            WeixinRequest weixinRequest = respOrderAlipayInfo.getWeixinRequest();
                            if (weixinRequest != null) {
                                WxPayManager payManager = WxPayManager.getInstance(getContext());
                                // When WeChat is not installed, or the response holds no WeChat
                                // request, nothing further happens and the user gets no message.
                                if (payManager.isWxAppInstalled(getContext())) {
                                    payManager.pay(weixinRequest);
                                }
                            }
                            break;

                        case 5:
                            AlipayManager
                                    .getInstance()
                                    .pay(getActivity(), respOrderAlipayInfo.getAlipayRequest(), this);
                            break;
                    }
                }
                break;

            case 17:
                RespOrderPayResult respOrderPayResult = GsonHelper.getInstance()
                        .fromJson(returnString, RespOrderPayResult.class);
                dismissProgress();
                if (respOrderPayResult != null) {
                    // The server's message is shown on the shared success screen. A null parse
                    // leaves the screen as it is.
                    showChangeFilterResult(respOrderPayResult.getMsg());
                }
                break;

            case 20:
            case 21:
                com.quararo.administrator.gysharedwater.bean.resp.BaseResp baseResp = GsonHelper.getInstance()
                        .fromJson(returnString, com.quararo.administrator.gysharedwater.bean.resp.BaseResp.class);
                dismissProgress();
                if (baseResp != null) {
                    // Cancelling opens the result screen with needClose true. Confirming instead
                    // updates the state locally to 4 without reloading the detail, so the next tap
                    // on btn_pay opens evaluation.
                    if (requestCode == 20) {
                        showTips("取消预约", true, cost, baseResp.getMsg(), null, "完成", true);
                    } else {
                        status = 4;
                        txvState.setText("待评价");
                        btnPay.setText("前往评价");

                        showTips("确认订单", true, null, baseResp.getMsg(), null, "完成", false);
                    }
                }
                break;

            case 18:
                RespReserveOrderDetail respReserveOrderDetail = GsonHelper.getInstance()
                        .fromJson(returnString, RespReserveOrderDetail.class);
                dismissProgress();
                if (respReserveOrderDetail != null) {

                    ReserveOrderDetailBean bean = respReserveOrderDetail.getData();
                    if (bean != null) {
                        // The cancel action in the header appears only in status 0 or 1, matching
                        // the check in onClick.
                        txvHeadRight
                                .setVisibility(bean.getStatus() == 0 || bean.getStatus() == 1 ?
                                        View.VISIBLE : View.GONE);

                        // The server value is passed directly as a View visibility constant.
                        lilUnPay.setVisibility(bean.getVisibility());

                        // The button label comes from the server, while the action it triggers
                        // follows the status stored on the next line.
                        btnPay.setText(bean.getStatusBtnName());
                        this.status = bean.getStatus();
                        cost = bean.getCost();

                        txvFeeName.setText(StringUtils.isEmpty(bean.getCostCaption()) ?
                                getString(R.string.fee_ss) : bean.getCostCaption());
                        // The same formatted cost fills both the fee row and the unpaid bar at the
                        // bottom.
                        txvFee.setText(getString(R.string.cash_s,
                                DecimalUtil.formatDecimal(String.valueOf(bean.getCost()), 2, 4)));
                        txvState.setText(bean.getStatusName());
                        txvContacts.setText(bean.getContactsName());
                        txvContactsPhone.setText(bean.getPhone());
                        txvReserveTime.setText(DateUtil.formatMillis(bean.getReserveTime(), 2));
                        txvAddress.setText(bean.getContactsAddress());
                        txvMoney.setText(getString(R.string.cash_s,
                                DecimalUtil.formatDecimal(String.valueOf(bean.getCost()), 2, 4)));
                        txvMsg.setText(bean.getRemark());
                        txvMsg.setVisibility(StringUtils.isEmpty(bean.getRemark()) ?
                                View.GONE : View.VISIBLE);


                        ReserveDeviceBean reserveDeviceBean = bean.getDevice();
                        // The filter list is replaced only when a device is present; otherwise the
                        // previous items stay.
                        if (reserveDeviceBean != null) {
                            txvDeviceName.setText(reserveDeviceBean.getDeviceName());
                            filtersAdapter.setItems(reserveDeviceBean.getFilterList());
                        }

                        PersonnelBean personnelBean = bean.getPersonnel();
                        if (personnelBean != null) {
                            txvTechnician.setText(personnelBean.getRealName());
                            txvTechnicianPhone.setText(personnelBean.getPhone());
                        }
                        // The technician row is shown only when personnel data is present.
                        relTechnician.setVisibility(personnelBean == null ? View.GONE : View.VISIBLE);

                        // The adapter receives the list even when it is null; only the
                        // RecyclerView's visibility covers the null and empty cases.
                        pictureAdapter.setPictures(bean.getRemarkImg());
                        recyclerView.setVisibility(bean.getRemarkImg() == null ||
                                bean.getRemarkImg().size() <= 0 ? View.GONE : View.VISIBLE);

                    }
                }
                break;
        }
    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        showProgress(null, false);
        loadDetail();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        StatusBarUtils.fitStatusBar(getContext(), relHead);

        txvHeadTitle.setText("预约更换滤芯详情");
        imvHeadLeft.setVisibility(View.VISIBLE);

        txvHeadRight.setText("取消");

        pictureAdapter = new ShowPictureAdapter(this);

        // Nested scrolling is turned off on both lists, and the image list scrolls horizontally.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(pictureAdapter);

        filtersAdapter = new FiltersDetailAdapter();

        recyclerViewFilters.setNestedScrollingEnabled(false);
        recyclerViewFilters.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewFilters.addItemDecoration(new ListDividerDecoration(
                getResources().getDimensionPixelOffset(R.dimen.dimen_8dp), 0
        ));
        recyclerViewFilters.setAdapter(filtersAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from password set-up (354) that echoes isForResult reopens the
        // password dialog, using the stored payMethod.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 354:
                    if (data != null && data.getBooleanExtra("isForResult", false)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", payMethod);
                        EnterPsdDialog.present(getContext(), getFragmentManager(), bundle, this, isResumed());
                    }
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.btn_pay, R.id.txv_head_right})
    public void onClick(View view) {
        Bundle bundle;
        String msg;

        switch (view.getId()) {
            case R.id.imv_head_left:
                goBack();
                break;

            case R.id.btn_pay:
                // Status 0 opens the payment-method dialog with type 1, and the chosen method
                // arrives in onPayMethodChosen.
                if (status == 0) {
                    bundle = new Bundle();
                    bundle.putInt("type", 1);

                    PayMethodDialog.show(getContext(), getFragmentManager(), bundle, this,
                            isResumed());
                } else if (status == 4) {
                    bundle = new Bundle();
                    bundle.putLong("orderId", orderId);

                    startModule(ReserveEvaluateActivity.class, bundle);

                } else if (status == 22) {
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    msg = "您确认您的设备滤芯更换完成?";
                    bundle.putString("msg", msg);

                    TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this,
                            isResumed());
                }
                break;

            case R.id.txv_head_right:
                // A type-3 prompt leads to the cancel request 20 through onConfirm.
                if (status == 0 || status == 1) {
                    bundle = new Bundle();
                    bundle.putInt("type", 3);
                    msg = "您确认要取消预约申请?";
                    bundle.putString("msg", msg);

                    TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this,
                            isResumed());
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_detail, container, false);
        // The Unbinder is kept so that onDestroyView can release the bindings.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder binder;

    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext())
                .cancelRequest(this);
        super.onDestroyView();
        binder.unbind();
    }
}

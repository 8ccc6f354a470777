/*
 * Shows one reserved device-installation order and drives the actions allowed in its current
 * state. The order id comes from the fragment arguments, and every time the fragment resumes it
 * fetches the order detail (request 18) and fills the views. It also stores status and cost, which
 * later clicks and result screens read. The bottom button either starts payment, confirms the
 * installation is finished or opens evaluation, and the header text cancels the order. Payment is
 * a chain: request 16 fetches the pay information, then a password dialog, WeChat or Alipay runs,
 * and a password payment ends in request 17. Each dialog and each network request reports back to
 * this same object through the listener interfaces it implements.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.PayMethodDialog;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.EnterPsdDialog;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveEvaluateActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.adapter.ShowPictureAdapter;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.setup.SetUpPayPwdActivity;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.bean.PersonnelBean;
import com.quararo.administrator.gysharedwater.bean.ReserveDeviceBean;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderDetailBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderAlipayInfo;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderPayResult;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrderDetail;
import com.quararo.administrator.gysharedwater.auth.AlipayManager;
import com.quararo.administrator.gysharedwater.auth.PaymentCallback;
import com.quararo.administrator.gysharedwater.wxapi.WeixinPayCallback;
import com.quararo.administrator.gysharedwater.wxapi.WeixinRequest;
import com.quararo.administrator.gysharedwater.wxapi.WxPayManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONObject;

/**
 * The fragment passes itself as the listener to every dialog and as both tag and callback to
 * RequestManager, so all results come back to the overridden methods below, told apart by request
 * id or by the "type" value put in each dialog's bundle.
 */
public class InstallDetailFragment extends BaseFragment implements View.OnClickListener, PaymentCallback, PayMethodDialog.PayMethodListener, EnterPsdDialog.PasswordListener, TextPromptFragment.PromptCallback, WeixinPayCallback {

    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.lil_un_pay)
    LinearLayout lilUnPay;
    Unbinder unbinder;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.txv_device_name)
    TextView txvDeviceName;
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
    @BindView(R.id.txv_money)
    TextView txvMoney;
    @BindView(R.id.txv_money_desc)
    TextView mTvMoneyDesc;
    @BindView(R.id.txv_money_original)
    TextView mTvMoneyOriginal;
    @BindView(R.id.txv_technician_phone)
    TextView txvTechnicianPhone;
    @BindView(R.id.txv_technician)
    TextView txvTechnician;
    @BindView(R.id.rel_technician)
    RelativeLayout relTechnician;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.txv_hint1)
    TextView txvHint1;
    @BindView(R.id.txv_fee_name)
    TextView txvFeeName;
    @BindView(R.id.txv_fee)
    TextView txvFee;
    @BindView(R.id.txv_msg)
    TextView txvMsg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read from the "orderId" argument and sent with every request; it stays 0 if the fragment has
     * no arguments.
     */
    private long orderId;
    /**
     * Copied from the latest detail response and passed to the tips screen as the amount; null
     * until the detail has loaded.
     */
    private Double cost;

    private ShowPictureAdapter pictureAdapter;

    /**
     * Order state from the latest detail response, 0 until one arrives. The click handler reads 0
     * and 1 (cancel allowed), 0 (pay), 22 (confirm completion) and 4 (evaluate).
     */
    private int status;
    /**
     * Set only when request 16 returns pay method 1 or 2. It is reused as the password dialog
     * type, including after the user returns from setting a pay password.
     */
    private Integer payMethod;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_install_detail, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header layout is adjusted for the status bar before any of its texts are set.
        StatusBarUtils.fitStatusBar(getContext(), relHead);
        txvHeadTitle.setText("预约安装详情");
        txvHeadRight.setText("取消");
        imvHeadLeft.setVisibility(View.VISIBLE);

        pictureAdapter = new ShowPictureAdapter(this);
        // Remark images scroll horizontally, and nested scrolling is turned off so the list does
        // not take scroll gestures from the page around it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(pictureAdapter);

        // Arguments are read here, before onResume sends the first detail request that needs
        // orderId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The detail is fetched on every resume, not just once, so the screen shows the new state
        // after returning from payment, evaluation or another activity.
        int requestId = 18;
        String url = ApiPaths.getUrl(requestId);
        JSONObject params = RequestParams.orderIdParams(orderId);
        RequestManager.getInstance(getContext()).postJson(this, requestId, url, params, this);
    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        // Shows the progress indicator that the success or failure path of request 18 later
        // dismisses.
        showProgress(null, false);
    }

    @Override
    protected void showToast(int code, String msg) {
        super.showToast(code, msg);

        // These codes are the request ids used in this fragment. Each path dismisses the progress
        // indicator that was shown before its request. Request 18 additionally calls goBack.
        switch (code) {
            case 17:
            case 20:
            case 21:
                dismissProgress();
                break;
            case 18:
                dismissProgress();
                // A detail load that fails leaves the screen, because without the order data none
                // of the actions can work.
                goBack();
                break;
            case 16:
                dismissProgress();
                break;
        }
    }

    /**
     * Used by every successful payment path: request 17, WeChat ERR_OK and the Alipay success
     * callback. It opens the tips screen with the stored cost, then finishes the host activity so
     * the tips screen takes this one's place.
     */
    private void showInstallResult(String msg) {
        showTips("预约安装设备", true, cost, msg, "我们将尽快为您处理", "完成", false);
        getActivity().finish();
    }

    /**
     * Packs the tips screen arguments under fixed keys. The amount is added only when
     * StringUtils.isNull does not report it, so callers can pass null (as the confirm-completion
     * path does) to show no amount.
     */
    private void showTips(String tipsTitle, boolean isSuccess, Double money, String tipsSuccessOrFail, String tipsInfo, String tipsBtnName, boolean isMyOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("TIPS_TITLE", tipsTitle);
        bundle.putBoolean("SUCCESS_OR_FAIL", isSuccess);
        if (!StringUtils.isNull(money)) {
            bundle.putDouble("TIPS_MONEY", money);
        }
        bundle.putString("TIPS_SUCCESS_OR_FAIL", tipsSuccessOrFail);
        bundle.putString("TIPS_INFO", tipsInfo);
        bundle.putString("TIPS_RETURN_BTN", tipsBtnName);
        startModule(TipsActivity.class, bundle, isMyOrder);
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.btn_pay, R.id.txv_head_right})
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.imv_head_left:
                goBack();
                break;
            case R.id.txv_head_right://取消
                // Cancel is allowed only in states 0 and 1, the same states in which the detail
                // response makes the cancel text visible.
                if (status != 0 && status != 1) {
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putString("msg", "您确认要取消预约申请?");
                // Prompt type 3 comes back through onConfirm(3), which sends the cancel request
                // 20.
                TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                break;
            case R.id.btn_pay://支付
                if (status == 0) {
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    // Type 1 for the pay method dialog; the user's choice returns through
                    // onPayMethodChosen, which sends request 16.
                    PayMethodDialog.show(getContext(), getFragmentManager(), bundle, this, isResumed());
                } else if (status == 22) {//安装完成
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("msg", "您确认您的设备安装完成?");
                    // Prompt type 2 comes back through onConfirm(2), which sends request 21 to
                    // confirm completion.
                    TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                } else if (status == 4) {//评价
                    bundle = new Bundle();
                    bundle.putLong("orderId", orderId);
                    // State 4 is also set locally by a successful request 21, so evaluation opens
                    // even before the detail reloads.
                    startModule(ReserveEvaluateActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(int requestId, String jsonStr) {
        super.onRequestSuccess(requestId, jsonStr);

        switch (requestId) {
            case 18:
                Log.e("hehe", "reserve/details.shtml--  " + jsonStr);
                // The detail response is parsed before the progress is dismissed; a null response
                // or null data leaves the views unchanged.
                RespReserveOrderDetail resp = GsonHelper.getInstance().fromJson(jsonStr, RespReserveOrderDetail.class);
                dismissProgress();
                if (resp != null) {
                    ReserveOrderDetailBean resData = resp.getData();
                    if (resData != null) {
                        txvHeadRight.setVisibility(resData.getStatus() == 0 || resData.getStatus() == 1 ? View.VISIBLE : View.GONE);
                        lilUnPay.setVisibility(resData.getVisibility());
                        btnPay.setText(resData.getStatusBtnName());
                        // status and cost are saved for later clicks and result screens, not only
                        // displayed.
                        status = resData.getStatus();
                        cost = resData.getCost();

                        txvState.setText(resData.getStatusName());
                        txvContacts.setText(resData.getContactsName());
                        txvContactsPhone.setText(resData.getPhone());
                        txvReserveTime.setText(DateUtil.formatMillis(resData.getReserveTime(), 2));
                        txvAddress.setText(resData.getContactsAddress());
                        // The total shown is sell price plus deposit. For example, sell 100 and
                        // deposit 50 give 150.0. If the original price is 120, then 120 + 50 = 170
                        // is not 150, so the label "(原价: ¥170.0)" is made visible.
                        double sumMoney = resData.getDeviceInstallOptionsPrice().getSellPrice() + resData.getDeviceInstallOptionsPrice().getDepositPrice();
                        if (resData.getDeviceInstallOptionsPrice().getOriginalPrice() + resData.getDeviceInstallOptionsPrice().getDepositPrice() != sumMoney){
                            mTvMoneyOriginal.setVisibility(View.VISIBLE);
                            mTvMoneyOriginal.setText("(原价: ¥" + (resData.getDeviceInstallOptionsPrice().getOriginalPrice() + resData.getDeviceInstallOptionsPrice().getDepositPrice()) + ")");
                        }
                        txvMoney.setText("¥" + sumMoney);
                        mTvMoneyDesc.setText("(售价:¥" + resData.getDeviceInstallOptionsPrice().getSellPrice() + "+押金:¥" + resData.getDeviceInstallOptionsPrice().getDepositPrice() + ")");
                        // The fee line shows the same total as the money line.
                        txvFee.setText("¥" + sumMoney);
                        txvMsg.setText(resData.getRemark());
                        // The remark text is hidden when the remark is empty.
                        txvMsg.setVisibility(StringUtils.isEmpty(resData.getRemark()) ? View.GONE : View.VISIBLE);

                        ReserveDeviceBean device = resData.getDevice();
                        if (device != null) {
                            txvDeviceName.setText(device.getDeviceName());
                        }

                        PersonnelBean personnelBean = resData.getPersonnel();
                        if (personnelBean != null) {
                            txvTechnician.setText(personnelBean.getRealName());
                            txvTechnicianPhone.setText(personnelBean.getPhone());
                        }
                        // The whole technician row is hidden when no personnel is assigned. When
                        // one is, the name and phone are filled above.
                        relTechnician.setVisibility(personnelBean == null ? View.GONE : View.VISIBLE);

                        pictureAdapter.setPictures(resData.getRemarkImg());
                        // The image list is hidden when there are no remark images, whether the
                        // list is null or empty.
                        recyclerView.setVisibility(resData.getRemarkImg() != null && resData.getRemarkImg().size() > 0 ? View.VISIBLE : View.GONE);

                    }
                }
                break;
            case 16://支付信息
                RespOrderAlipayInfo respOrderAlipayInfo = GsonHelper.getInstance().fromJson(jsonStr, RespOrderAlipayInfo.class);
                dismissProgress();
                if (respOrderAlipayInfo != null) {
                    // Pay methods 1 and 2 pay inside the app with a pay password, 4 goes through
                    // WeChat and 5 through Alipay. Any other value does nothing.
                    switch (respOrderAlipayInfo.getPayMethod()) {
                        case 1:
                        case 2:
                            payPwdFlag = respOrderAlipayInfo.getPayPwd();
                            payMethod = respOrderAlipayInfo.getPayMethod();
                            // A flag of 1 opens the password dialog. Any other value asks the user
                            // to set a password first: prompt type 1 returns through onConfirm(1),
                            // which starts SetUpPayPwdActivity.
                            if (respOrderAlipayInfo.getPayPwd() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", payMethod);
                                // The entered password returns through onConfirm(String, Integer),
                                // which sends the pay request 17.
                                EnterPsdDialog.present(getContext(), getFragmentManager(), bundle, this, isResumed());
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putString("msg", "你还没有设置支付密码,前往设置?");
                                TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                            }
                            break;
                        case 4://微信
                            WeixinRequest request = respOrderAlipayInfo.getWeixinRequest();
                            if (request != null) {
                                WxPayManager weixinManager = WxPayManager.getInstance(getContext());
                                // WeChat payment is started only when the WeChat app is installed.
                                if (weixinManager.isWxAppInstalled(getContext())) {
                                    // The outcome arrives later through onWeixinPayResult, not
                                    // through a network response.
                                    weixinManager.pay(request);
                                }
                            }
                            break;
                        case 5://支付宝
                            // Alipay reports back through onPaymentSuccess or onAlipayResult.
                            AlipayManager.getInstance().pay(getActivity(), respOrderAlipayInfo.getAlipayRequest(), this);
                            break;
                    }
                }
                break;
            case 20:
                // The app's own BaseResp is written with its full name because the simple name
                // BaseResp already refers to the imported WeChat SDK class.
                com.quararo.administrator.gysharedwater.bean.resp.BaseResp baseResp = GsonHelper.getInstance().fromJson(jsonStr, com.quararo.administrator.gysharedwater.bean.resp.BaseResp.class);
                dismissProgress();
                if (baseResp != null) {
                    // A successful cancel opens the tips screen with isMyOrder set to true, unlike
                    // the other result screens.
                    showTips("取消预约", true, cost, baseResp.getMsg(), null, "完成", true);
                }

                break;
            case 17:
                RespOrderPayResult respOrderPayResult = GsonHelper.getInstance().fromJson(jsonStr, RespOrderPayResult.class);
                dismissProgress();
                if (respOrderPayResult != null) {
                    showInstallResult(respOrderPayResult.getMsg());
                }
                break;
            case 21:
                com.quararo.administrator.gysharedwater.bean.resp.BaseResp baseResp2 = GsonHelper.getInstance().fromJson(jsonStr, com.quararo.administrator.gysharedwater.bean.resp.BaseResp.class);
                dismissProgress();
                if (baseResp2 != null) {

                    // The state is updated locally, so the next button press goes straight to
                    // evaluation without waiting for a detail reload.
                    status = 4;
                    txvState.setText("待评价");
                    btnPay.setText("前往评价");

                    showTips("确认订单", true, null, baseResp2.getMsg(), null, "完成", false);
                }
                break;
        }
    }

    @Override
    public void onWeixinPayResult(BaseResp baseResp) {
        // 5: WeChat pay response
        if (baseResp.getType() == 5) {
            // Example: errCode -1 with an empty errStr shows "错误code: -1". A non-empty errStr is
            // shown as it is.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    showInstallResult("支付成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show(getContext(), "已取消");
                    break;
                default:
                    ToastUtils.show(getContext(), StringUtils.isEmpty(baseResp.errStr) ? "错误code: " + baseResp.errCode : baseResp.errStr);
                    break;
            }
        }
    }

    @Override
    public void onPaymentSuccess() {
        showInstallResult("支付成功");
    }

    @Override
    public void onAlipayResult(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void onConfirm(String data, Integer from) {
        Log.e("hehe", "type--  " + from);

        int requestId = 17;
        showProgress(null, false);
        String url = ApiPaths.getUrl(requestId);
        JSONObject params = RequestParams.orderPayParams(orderId, from, data);
        RequestManager.getInstance(getContext()).postJson(this, requestId, url, params, this);
    }

    /**
     * Closing the password dialog leaves the order unpaid, and nothing more happens.
     */
    @Override
    public void onCancel(Integer data) {

    }

    /**
     * which is the "type" value put in the prompt's bundle: 1 means set a pay password, 2 means
     * confirm completion, 3 means cancel the order.
     */
    @Override
    public void onConfirm(int which) {

        switch (which) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isForResult", true);
                // Request code 354 is matched in onActivityResult to reopen the password dialog
                // after the password has been set.
                startModuleForResult(SetUpPayPwdActivity.class, 354, bundle);
                break;
            case 2:
                int requestId1 = 21;
                showProgress(null, false);
                String url1 = ApiPaths.getUrl(requestId1);
                // Confirming completion and cancelling build their parameters with different
                // RequestParams helpers, but both send only the order id.
                JSONObject params1 = RequestParams.orderIdParams3(orderId);
                RequestManager.getInstance(getContext()).postJson(this, requestId1, url1, params1, this);
                break;
            case 3:
                int requestId2 = 20;
                showProgress(null, false);
                String url2 = ApiPaths.getUrl(requestId2);
                JSONObject params2 = RequestParams.orderIdParams2(orderId);
                RequestManager.getInstance(getContext()).postJson(this, requestId2, url2, params2, this);
                break;
        }
    }

    /**
     * Holds the pay-password flag from the last request 16 response that had pay method 1 or 2.
     */
    private int payPwdFlag = 0;

    @Override
    public void onCancel(int which) {

    }

    @Override
    public void onPayMethodChosen(int type, String payMethod) {
        showProgress(null, false);

        int requestId = 16;
        String url = ApiPaths.getUrl(requestId);
        JSONObject params = RequestParams.orderPayMethodParams(orderId, type);
        RequestManager.getInstance(getContext()).postJson(this, requestId, url, params, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The password dialog is reopened only when SetUpPayPwdActivity returns RESULT_OK together
        // with the "isForResult" extra set to true, and it uses the payMethod saved from request
        // 16.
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
    public void onDestroyView() {
        // Requests registered with this fragment as tag are cancelled before the views are
        // unbound, so no callback is left pointing at released views.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}

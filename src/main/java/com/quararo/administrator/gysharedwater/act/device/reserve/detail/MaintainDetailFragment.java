/*
 * Shows one reserved maintenance order and lets the user cancel it, pay for it, confirm that the
 * repair is done or go on to evaluate it. The view is bound in onCreateView, and onActivityCreated
 * sets up the header and picture list and reads orderId from the arguments. markNotFirstResume
 * posts request 18, and its response fills the views and stores status and cost, which decide what
 * onClick does. Taps open dialogs whose callbacks post requests 16, 17, 20 and 21, and the replies
 * come back through onRequestSuccess or showToast keyed by the same codes. Successful outcomes end
 * in TipsActivity via showTips.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Implements every callback that the dialogs, the prompt and the two payment managers report to,
 * so all of them land back in this fragment.
 */
public class MaintainDetailFragment extends BaseFragment implements View.OnClickListener, PaymentCallback, PayMethodDialog.PayMethodListener, EnterPsdDialog.PasswordListener, TextPromptFragment.PromptCallback, WeixinPayCallback {

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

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
    @BindView(R.id.txv_state)
    TextView txvState;
    @BindView(R.id.txv_hint1)
    TextView txvHint1;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.txv_technician)
    TextView txvTechnician;
    @BindView(R.id.txv_technician_phone)
    TextView txvTechnicianPhone;
    @BindView(R.id.rel_technician)
    RelativeLayout relTechnician;
    @BindView(R.id.txv_device_name)
    TextView txvDeviceName;
    @BindView(R.id.txv_contacts)
    TextView txvContacts;
    @BindView(R.id.txv_contacts_phone)
    TextView txvContactsPhone;
    @BindView(R.id.txv_reserve_time)
    TextView txvReserveTime;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    @BindView(R.id.txv_msg)
    TextView txvMsg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_money)
    TextView txvMoney;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.lil_un_pay)
    LinearLayout lilUnPay;
    @BindView(R.id.txv_fee)
    TextView txvFee;

    /**
     * Holds the order's remark pictures, refilled on each detail response.
     */
    private ShowPictureAdapter pictureAdapter;

    /**
     * Sent with every request. It stays 0 when the fragment has no arguments.
     */
    private long orderId;
    /**
     * Set from each detail response, and forced to 4 after a confirmed completion. onClick reads
     * it to choose between the pay dialog, the evaluation screen and the completion prompt.
     */
    private int status;// 4,待评价
    /**
     * Taken from the detail response and passed to the tips screen after a cancellation or a
     * payment. It stays null until a detail response arrives.
     */
    private Double cost;
    /**
     * Last pay method from the payment info. It is sent back as "type" when the password
     * dialog reopens after a password has been set.
     */
    private int payMethod = 0;
    @BindView(R.id.txv_fee_name)
    TextView txvFeeName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintain_detail, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);

        // Pads the header so that it clears the status bar.
        StatusBarUtils.fitStatusBar(getContext(), relHead);
        txvHeadTitle.setText("预约维护详情");
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadRight.setText("取消");
        txvHeadRight.setVisibility(View.VISIBLE);

        pictureAdapter = new ShowPictureAdapter(this);
        // A horizontal strip of pictures. Nested scrolling is turned off so that the strip does
        // not take scroll gestures from the surrounding page.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(pictureAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 354 is the request code that onConfirm case 1 uses to start SetUpPayPwdActivity.
                // If that screen returns isForResult true, the password dialog reopens with the
                // pay method stored in payMethod. That field is 0 if no payment info has been
                // received yet.
                case 354:
                    if (data != null) {
                        boolean isForResult = data.getBooleanExtra("isForResult", false);
                        if (isForResult) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", payMethod);
                            EnterPsdDialog.present(getContext(), getFragmentManager(), bundle, this, isResumed());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onWeixinPayResult(BaseResp resp) {
        // Only pay responses are handled; other response types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    showReserveResult("支付成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show(getContext(), "已取消");
                    break;
                default:
                    // Shows the SDK's error text, or the code when the text is empty. For example,
                    // errCode -1 with an empty errStr shows "错误code: -1".
                    ToastUtils.show(getContext(), StringUtils.isEmpty(resp.errStr) ? "错误code: " + resp.errCode : resp.errStr);
                    break;
            }
        }
    }

    /**
     * Called by the payment managers when payment succeeds. It shows the same result screen as the
     * pay-response path, using the last loaded cost.
     */
    @Override
    public void onPaymentSuccess() {
        showReserveResult("支付成功");
    }

    @Override
    public void onConfirm(int type) {
        // The cases match the "type" values this class puts into its prompt bundles. 1 comes from
        // the missing-password prompt, 2 from the completion prompt and 3 from the cancellation
        // prompt. Each request case shows a progress that the matching branch in onRequestSuccess
        // or showToast dismisses.
        switch (type) {
            case 1:
                Bundle extras = new Bundle();
                extras.putBoolean("isForResult", true);
                startModuleForResult(SetUpPayPwdActivity.class, 354, extras);
                break;
            case 2:
                showProgress(null, false);
                RequestManager.getInstance(getContext()).postJson(this, 21, ApiPaths.getUrl(21), RequestParams.orderIdParams3(orderId), this);
                break;
            case 3:
                showProgress(null, false);
                RequestManager.getInstance(getContext()).postJson(this, 20, ApiPaths.getUrl(20), RequestParams.orderIdParams2(orderId), this);
                break;
        }
    }

    @Override
    public void onAlipayResult(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    /**
     * type is the "type" given to the password dialog, the pay method.
     */
    @Override
    public void onConfirm(String psd, Integer type) {
        // Posts request 17 with the order, the pay method and the entered password. The outcome is
        // shown by onRequestSuccess case 17.
        showProgress(null, false);
        RequestManager.getInstance(getContext()).postJson(this, 17, ApiPaths.getUrl(17), RequestParams.orderPayParams(orderId, type, psd), this);
    }

    @Override
    public void onCancel(Integer type) {

    }

    @Override
    public void onCancel(int requestCode) {

    }

    /**
     * Posts request 18 to load the order detail on each call. Until the response arrives, status
     * and cost keep their earlier values.
     */
    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();

        showProgress(null, false);
        RequestManager.getInstance(getContext()).postJson(this, 18, ApiPaths.getUrl(18), RequestParams.orderIdParams(orderId), this);
    }

    @Override
    public void onPayMethodChosen(int payType, String payInfo) {
        // Posts request 16 with the chosen pay type. Its response decides which payment path runs.
        showProgress(null, false);
        RequestManager.getInstance(getContext()).postJson(this, 16, ApiPaths.getUrl(16), RequestParams.orderPayMethodParams(orderId, payType), this);
    }

    @OnClick({R.id.imv_head_left, R.id.txv_head_right, R.id.btn_pay})
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.imv_head_left:
                goBack();
                break;
            case R.id.txv_head_right:
                // Cancelling is offered only for statuses 0 and 1, the same statuses for which the
                // detail handler shows this button.
                if (status == 0 || status == 1) {
                    bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putString("msg", "您确认要取消预约申请?");

                    TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                }
                break;
            case R.id.btn_pay:
                // Status 0 opens the pay method dialog, 4 opens evaluation and 22 asks for
                // confirmation that the repair is complete. Any other status leaves the tap
                // without effect.
                if (status == 0) {
                    bundle = new Bundle();
                    bundle.putInt("type", 1);

                    PayMethodDialog.show(getContext(), getFragmentManager(), bundle, this, isResumed());
                } else if (status == 4) {
                    bundle = new Bundle();
                    bundle.putLong("orderId", orderId);
                    startModule(ReserveEvaluateActivity.class, bundle);
                } else if (status == 22) {
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("msg", "您确认您的设备维修完成?");

                    TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                }
                break;
        }
    }

    /**
     * On error the progress for each request is dismissed. A failed detail request also leaves the
     * screen.
     */
    @Override
    protected void showToast(int apiCode, String msg) {
        // On failure, the progress is dismissed for each request this class makes.
        super.showToast(apiCode, msg);
        switch (apiCode) {
            case 16:
            case 17:
            case 20:
            case 21:
                dismissProgress();
                break;
            case 18:
                dismissProgress();
                // A failed detail load leaves the screen, since nothing can be shown without it.
                goBack();
                break;
        }
    }

    @Override
    public void onRequestSuccess(int apiCode, String resultString) {
        super.onRequestSuccess(apiCode, resultString);
        switch (apiCode) {
            case 16:
                RespOrderAlipayInfo orderAlipayInfo = GsonHelper.getInstance().fromJson(resultString, RespOrderAlipayInfo.class);

                // The progress is dismissed before branching, so any dialog or payment screen that
                // follows opens without it.
                dismissProgress();

                if (orderAlipayInfo != null) {
                    // Branches on the pay method returned by the server. Values other than 1, 2, 4
                    // and 5 do nothing.
                    switch (orderAlipayInfo.getPayMethod()) {
                        case 5:
                            AlipayManager.getInstance().pay(getActivity(), orderAlipayInfo.getAlipayRequest(), this);
                            break;
                        case 4:
                            WeixinRequest weixinRequest = orderAlipayInfo.getWeixinRequest();
                            if (weixinRequest != null) {
                                WxPayManager wxPayManager = WxPayManager.getInstance(getContext());
                                // Payment starts only when the reply carries a request and the app
                                // is installed.
                                if (wxPayManager.isWxAppInstalled(getContext())) {
                                    wxPayManager.pay(weixinRequest);
                                }
                            }
                            break;
                        case 1:
                        case 2:
                            // Stored so that, if the user must first set a password, the dialog
                            // can reopen with the same method after onActivityResult receives code
                            // 354.
                            payMethod = orderAlipayInfo.getPayMethod();
                            // A getPayPwd value of 1 opens the password dialog. Any other value
                            // shows prompt type 1, which leads through onConfirm case 1 to the
                            // password setup screen.
                            if (orderAlipayInfo.getPayPwd() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", orderAlipayInfo.getPayMethod());
                                EnterPsdDialog.present(getContext(), getFragmentManager(), bundle, this, isResumed());
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putString("msg", "你还没有设置支付密码,前往设置?");

                                TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                            }
                            break;
                    }
                }
                break;
            case 18:
                RespReserveOrderDetail reserveOrderDetail = GsonHelper.getInstance().fromJson(resultString, RespReserveOrderDetail.class);

                dismissProgress();

                if (reserveOrderDetail != null) {
                    ReserveOrderDetailBean orderDetail = reserveOrderDetail.getData();
                    if (orderDetail != null) {
                        // The cancel action is shown only for statuses 0 and 1, matching the check
                        // in onClick.
                        txvHeadRight.setVisibility(orderDetail.getStatus() == 0 || orderDetail.getStatus() == 1 ? View.VISIBLE : View.GONE);
                        lilUnPay.setVisibility(orderDetail.getVisibility());
                        btnPay.setText(orderDetail.getStatusBtnName());
                        // Stored for onClick and for the tips screens that follow.
                        status = orderDetail.getStatus();
                        cost = orderDetail.getCost();
                        txvState.setText(orderDetail.getStatusName());
                        txvContacts.setText(orderDetail.getContactsName());
                        txvContactsPhone.setText(orderDetail.getPhone());
                        txvReserveTime.setText(DateUtil.formatMillis(orderDetail.getReserveTime(), 2));
                        txvAddress.setText(orderDetail.getOriginalAddress());
                        // Falls back to the fee_ss string resource when the server gives no cost
                        // caption.
                        txvFeeName.setText(StringUtils.isEmpty(orderDetail.getCostCaption())
                                ? getString(R.string.fee_ss)
                                : orderDetail.getCostCaption());
                        txvMoney.setText(getString(R.string.cash_s, DecimalUtil.formatDecimal(String.valueOf(orderDetail.getCost()), 2, 4)));
                        txvMsg.setText(orderDetail.getRemark());
                        txvMsg.setVisibility(StringUtils.isEmpty(orderDetail.getRemark()) ? View.GONE : View.VISIBLE);

                        ReserveDeviceBean device = orderDetail.getDevice();
                        if (device != null) {
                            txvDeviceName.setText(device.getDeviceName());
                        }

                        PersonnelBean personnel = orderDetail.getPersonnel();
                        if (personnel != null) {
                            txvTechnician.setText(personnel.getRealName());
                            txvTechnicianPhone.setText(personnel.getPhone());
                        }
                        // The technician row is hidden when no personnel is assigned; the name and
                        // phone are set only when personnel exists.
                        relTechnician.setVisibility(personnel == null ? View.GONE : View.VISIBLE);

                        // The list is handed to the adapter even when it is null. The strip is
                        // hidden when the list is null or empty.
                        pictureAdapter.setPictures(orderDetail.getRemarkImg());
                        recyclerView.setVisibility(orderDetail.getRemarkImg() == null || orderDetail.getRemarkImg().size() <= 0 ? View.GONE : View.VISIBLE);
                    }
                }
                break;
            case 17:
                RespOrderPayResult orderPayResult = GsonHelper.getInstance().fromJson(resultString, RespOrderPayResult.class);
                dismissProgress();
                if (orderPayResult != null) {
                    // Shows the server's message as the result text.
                    showReserveResult(orderPayResult.getMsg());
                }
                break;
            case 20:// 取消
                com.quararo.administrator.gysharedwater.bean.resp.BaseResp resp = GsonHelper.getInstance()
                        .fromJson(resultString, com.quararo.administrator.gysharedwater.bean.resp.BaseResp.class);
                dismissProgress();
                if (resp != null) {
                    // Unlike the other tips, this call passes true as the final flag to
                    // startModule.
                    showTips("取消预约", true, cost, resp.getMsg(),
                            null, "完成", true);
                }
                break;
            case 21:// 确认完成
                com.quararo.administrator.gysharedwater.bean.resp.BaseResp resp2 = GsonHelper.getInstance()
                        .fromJson(resultString, com.quararo.administrator.gysharedwater.bean.resp.BaseResp.class);
                dismissProgress();
                if (resp2 != null) {
                    // Moves status to 4 locally, so the next tap on the pay button opens
                    // evaluation without waiting for another detail load. The label and button
                    // texts are updated to match.
                    status = 4;
                    txvState.setText("待评价");
                    btnPay.setText("前往评价");

                    // No money is passed here, so the tips bundle carries no amount.
                    showTips("确认订单", true, null, resp2.getMsg(),
                            null, "完成", false);
                }
                break;
        }
    }

    private void showReserveResult(String notice) {
        // Used for both kinds of successful payment. It includes the cost and a fixed follow-up
        // line.
        showTips("预约维修申请", true, cost, notice,
                "我们将尽快为您处理", "完成", false);
    }

    private void showTips(String title, boolean success, Double cost, String result, String msg, String btnText, boolean toClose) {
        Bundle bundle = new Bundle();
        bundle.putString("TIPS_TITLE", title);
        bundle.putBoolean("SUCCESS_OR_FAIL", success);
        // The amount is added only when StringUtils.isNull reports that cost is not null, so
        // callers that pass null send no money key.
        if (!StringUtils.isNull(cost)) {
            bundle.putDouble("TIPS_MONEY", cost);
        }
        bundle.putString("TIPS_SUCCESS_OR_FAIL", result);
        bundle.putString("TIPS_INFO", msg);
        bundle.putString("TIPS_RETURN_BTN", btnText);
        startModule(TipsActivity.class, bundle, toClose);
    }

    @Override
    public void onDestroyView() {
        // Pending requests tagged with this fragment are cancelled before the views are released,
        // so no response handler runs against views that unbind is about to clear.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}

/*
 * Shows one device-relocation reservation order and drives the actions on it: paying, cancelling,
 * confirming that the move is done, and going on to the evaluation. onActivityCreated reads
 * orderId from the arguments, and markNotFirstResume then fetches the detail with request 18. That
 * response fills the views and stores orderStatus and cost, and those two values decide what the
 * header and pay buttons do. Button taps open dialogs whose callbacks, all implemented here, post
 * requests 16, 17, 20 or 21. onRequestSuccess handles each reply by request id and opens
 * TipsActivity to show the outcome. Paying with a password can go through the pay-password setup
 * screen and then return, with payMethod carrying the chosen method across that round trip.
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

import org.json.JSONObject;

public class MobileDetailFragment extends BaseFragment implements View.OnClickListener, PaymentCallback,
    PayMethodDialog.PayMethodListener, EnterPsdDialog.PasswordListener, TextPromptFragment.PromptCallback,
    WeixinPayCallback {
    /**
     * Holds the ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    Unbinder binder;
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
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.txv_state)
    TextView txvState;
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
    @BindView(R.id.txv_hint1)
    TextView txvHint1;
    @BindView(R.id.txv_msg)
    TextView txvMsg;
    @BindView(R.id.txv_fee_name)
    TextView txvFeeName;
    @BindView(R.id.txv_cur_address)
    TextView txvCurAddress;
    @BindView(R.id.txv_mobile_address)
    TextView txvMobileAddress;
    @BindView(R.id.txv_reserve_time)
    TextView txvReserveTime;
    /**
     * Read from the "orderId" argument and sent with every request. It stays 0 if the fragment has
     * no arguments.
     */
    private long orderId;
    private ShowPictureAdapter pictureAdapter;
    /**
     * Status from the last detail response. Status 0 allows paying and cancelling, 1 allows
     * cancelling, 4 leads to evaluation and 22 asks to confirm completion. Request 21 also sets it
     * to 4 locally.
     */
    private int orderStatus;
    /**
     * Cost from the last detail response. It is null until that arrives and is passed to the tips
     * page after cancelling or paying.
     */
    private Double cost;
    /**
     * Pay method from the last payment response (request 16). It is reused as the dialog type
     * after returning from password setup.
     */
    private int payMethod=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_detail, container, false);
        // Binding must happen here, before onActivityCreated configures the bound views.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        showProgress(null, false);
        String url = ApiPaths.getUrl(18);
        JSONObject json = RequestParams.orderIdParams(orderId);
        RequestManager.getInstance(getContext()).postJson(this, 18, url, json, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relHead);
        txvHeadTitle.setText("预约移机详情");
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadRight.setText("取消");
        txvHeadRight.setVisibility(View.VISIBLE);
        // Shows the order's remark images in a horizontal row. Nested scrolling is turned off so
        // the list does not scroll separately from its enclosing scroll container.
        pictureAdapter = new ShowPictureAdapter(this);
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
        //支付密码设置界面返回
        if (resultCode == Activity.RESULT_OK && 354 == requestCode && data != null) {
            if (data.getBooleanExtra("isForResult", false)) {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", payMethod);
                EnterPsdDialog.present(getContext(), getFragmentManager(), bundle1, this, isResumed());
            }
        }
    }

    @Override
    @OnClick({R.id.txv_head_right, R.id.btn_pay, R.id.imv_head_left})
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.imv_head_left:
                goBack();
                break;
            case R.id.txv_head_right:
                if (orderStatus == 0 || orderStatus == 1) {
                    bundle = new Bundle();
                    bundle.putInt("type", 3);
                    // Prompt type 3 comes back through onConfirm(int) and triggers the cancel
                    // request 20.
                    bundle.putString("msg", "您确认要取消预约申请?");
                    TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                }
                break;
            case R.id.btn_pay:
                if (orderStatus == 0) {
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    PayMethodDialog.show(getContext(), getFragmentManager(), bundle, this, isResumed());
                } else if (orderStatus == 4) {
                    bundle = new Bundle();
                    bundle.putLong("orderId", orderId);
                    startModule(ReserveEvaluateActivity.class, bundle);
                } else if (orderStatus == 22) {
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    // Prompt type 2 comes back through onConfirm(int) and triggers the completion
                    // request 21.
                    bundle.putString("msg", "您确认您的设备移机完成?");
                    TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                }
                break;
        }
    }

    @Override
    public void onPayMethodChosen(int payMethod, String payPwd) {
        showProgress(null, false);
        String url = ApiPaths.getUrl(16);
        JSONObject json = RequestParams.orderPayMethodParams(orderId, payMethod);
        RequestManager.getInstance(getContext()).postJson(this, 16, url, json, this);
    }

    @Override
    public void onCancel(int type) {

    }

    @Override
    public void onConfirm(String pwd, Integer type) {
        showProgress(null, false);
        String url = ApiPaths.getUrl(17);
        JSONObject json = RequestParams.orderPayParams(orderId, type, pwd);
        RequestManager.getInstance(getContext()).postJson(this, 17, url, json, this);
    }

    @Override
    public void onAlipayResult(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void onCancel(Integer type) {

    }

    @Override
    public void onConfirm(int type) {
        switch (type) {
            case 1://去设置支付密码
                Bundle bundle = new Bundle();
                bundle.putBoolean("isForResult", true);
                // Request code 354 must match the check in onActivityResult, and the isForResult
                // extra marks that the setup screen was opened from a payment.
                startModuleForResult(SetUpPayPwdActivity.class, 354, bundle);
                break;
            case 2://确认完成
                showProgress(null, false);
                String url1 = ApiPaths.getUrl(21);
                JSONObject json1 = RequestParams.orderIdParams3(orderId);
                RequestManager.getInstance(getContext()).postJson(this, 21, url1, json1, this);
                break;
            case 3://取消预约
                showProgress(null, false);
                String url = ApiPaths.getUrl(20);
                JSONObject json = RequestParams.orderIdParams2(orderId);
                RequestManager.getInstance(getContext()).postJson(this, 20, url, json, this);
                break;
        }
    }

    @Override
    public void onPaymentSuccess() {
        showApplySuccess("支付成功");
    }

    @Override
    protected void showToast(int requestId, String msg) {
        super.showToast(requestId, msg);
        switch (requestId) {
            case 18:
                dismissProgress();
                goBack();
                break;
            case 16:
            case 17:
            case 20:
            case 21:
                dismissProgress();
                ToastUtils.show(getContext(), msg);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests registered under this fragment are cancelled before the views are
        // unbound, so their responses are not delivered to views that are being cleared.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onRequestSuccess(int requestId, String data) {
        super.onRequestSuccess(requestId, data);
        switch (requestId) {
            case 18:
                //预约移机详情
                RespReserveOrderDetail respReserveOrderDetail = GsonHelper.getInstance().fromJson(data, RespReserveOrderDetail.class);
                dismissProgress();
                if (respReserveOrderDetail != null) {
                    ReserveOrderDetailBean reserveOrderDetailBean = respReserveOrderDetail.getData();
                    if (reserveOrderDetailBean != null) {
                        // The cancel text is shown only for statuses 0 and 1, the same statuses
                        // onClick accepts for cancelling.
                        txvHeadRight.setVisibility(reserveOrderDetailBean.getStatus() == 0 || reserveOrderDetailBean.getStatus() == 1 ? View.VISIBLE : View.GONE);
                        lilUnPay.setVisibility(reserveOrderDetailBean.getVisibility());
                        btnPay.setText(reserveOrderDetailBean.getStatusBtnName());
                        // orderStatus and cost are kept for the later clicks and tips pages. The
                        // views are not read back.
                        orderStatus = reserveOrderDetailBean.getStatus();
                        cost = reserveOrderDetailBean.getCost();
                        txvFee.setText(getString(R.string.cash_s, DecimalUtil.formatDecimal(String.valueOf(reserveOrderDetailBean.getCost()), 2, 4)));
                        txvFeeName.setText(StringUtils.isEmpty(reserveOrderDetailBean.getCostCaption()) ? getString(R.string.fee_ss) : reserveOrderDetailBean.getCostCaption());
                        txvState.setText(reserveOrderDetailBean.getStatusName());
                        txvContacts.setText(reserveOrderDetailBean.getContactsName());
                        txvContactsPhone.setText(reserveOrderDetailBean.getPhone());
                        txvReserveTime.setText(DateUtil.formatMillis(reserveOrderDetailBean.getReserveTime(), 2));
                        txvCurAddress.setText(reserveOrderDetailBean.getOriginalAddress());
                        txvMobileAddress.setText(reserveOrderDetailBean.getContactsAddress());
                        //费用
                        txvMoney.setText(getString(R.string.cash_s, DecimalUtil.formatDecimal(String.valueOf(reserveOrderDetailBean.getCost()), 2, 4)));
                        txvMsg.setText(reserveOrderDetailBean.getRemark());
                        ReserveDeviceBean reserveDeviceBean = reserveOrderDetailBean.getDevice();
                        if (reserveDeviceBean != null) {
                            txvDeviceName.setText(reserveDeviceBean.getDeviceName());
                        }
                        PersonnelBean personnelBean = reserveOrderDetailBean.getPersonnel();
                        if (personnelBean != null) {
                            txvTechnician.setText(personnelBean.getRealName());
                            txvTechnicianPhone.setText(personnelBean.getPhone());
                        }
                        // The technician row is hidden when no personnel is assigned. Its text
                        // views keep whatever they held before.
                        relTechnician.setVisibility(personnelBean == null ? View.GONE : View.VISIBLE);
                        pictureAdapter.setPictures(reserveOrderDetailBean.getRemarkImg());
                        // The picture row is shown only when the remark image list is non-null and
                        // has at least one entry.
                        recyclerView.setVisibility(reserveOrderDetailBean.getRemarkImg() != null && reserveOrderDetailBean.getRemarkImg().size() > 0 ? View.VISIBLE : View.GONE);
                    }

                }
                break;
            case 16:
                //支付
                RespOrderAlipayInfo respOrderAlipayInfo = GsonHelper.getInstance().fromJson(data, RespOrderAlipayInfo.class);
                dismissProgress();
                if (respOrderAlipayInfo != null) {
                    // Methods 1 and 2 need the pay password. If one is set (payPwd 1), the
                    // password dialog opens. Otherwise prompt type 1 offers to set one up, and
                    // payMethod remembers the method for when that returns. Method 4 hands off to
                    // WeChat and method 5 to Alipay.
                    switch (respOrderAlipayInfo.getPayMethod()) {
                        case 1:
                        case 2:
                            payMethod = respOrderAlipayInfo.getPayMethod();
                            if (respOrderAlipayInfo.getPayPwd() == 1) {//已设置支付密码
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("type", respOrderAlipayInfo.getPayMethod());
                                EnterPsdDialog.present(getContext(), getFragmentManager(), bundle1, this, isResumed());
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", "你还没有设置支付密码,前往设置?");
                                bundle.putInt("type", 1);
                                TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                            }
                            break;
                        case 4://wx
                            WeixinRequest weixinRequest = respOrderAlipayInfo.getWeixinRequest();
                            // WeChat pay starts only when the response has a request and the
                            // WeChat app is installed. Otherwise this case ends without any
                            // message, and the result would arrive in onWeixinPayResult.
                            if (weixinRequest != null) {
                                WxPayManager weixinPayManager = WxPayManager.getInstance(getContext());
                                if (weixinPayManager.isWxAppInstalled(getContext())) {
                                    weixinPayManager.pay(weixinRequest);
                                }
                            }
                            break;
                        case 5://ali
                            //调起支付
                            AlipayManager.getInstance().pay(getActivity(), respOrderAlipayInfo.getAlipayRequest(), this);
                            break;
                    }

                }
                break;
            case 17:
                RespOrderPayResult respOrderPayResult = GsonHelper.getInstance().fromJson(data, RespOrderPayResult.class);
                dismissProgress();
                if (respOrderPayResult != null) {
                    //跳到支付成功界面
                    showApplySuccess(respOrderPayResult.getMsg());
                }
                break;
            case 20:
                //取消申请
                com.quararo.administrator.gysharedwater.bean.resp.BaseResp baseResp = GsonHelper.getInstance().fromJson(data, com.quararo.administrator.gysharedwater.bean.resp.BaseResp.class);
                dismissProgress();
                if (baseResp != null) {
                    // The cancel page passes the stored cost and true as the last startModule
                    // flag, unlike the other tips pages.
                    showTipsPage("取消预约", true, cost, baseResp.getMsg(), null, "完成", true);
                }
                break;
            case 21:
                //确认完成
                com.quararo.administrator.gysharedwater.bean.resp.BaseResp baseResp1 = GsonHelper.getInstance().fromJson(data, com.quararo.administrator.gysharedwater.bean.resp.BaseResp.class);
                dismissProgress();
                if (baseResp1 != null) {
                    // The status is updated locally rather than by reloading, so the next
                    // pay-button tap already opens the evaluation screen.
                    orderStatus=4;
                    txvState.setText("待评价");
                    btnPay.setText("前往评价");
                    showTipsPage("确认订单", true, null, baseResp1.getMsg(), null, "完成", false);
                }
                break;
        }
    }

    /**
     * Used for every successful payment path: password (17), WeChat and Alipay.
     */
    private void showApplySuccess(String msg) {
        showTipsPage("预约移机申请", true, cost, msg, "我们将尽快为您处理", "完成", false);
    }

    /**
     * Packs the tips page's fields into a bundle and opens TipsActivity. The money is added only
     * when StringUtils.isNull reports cost as non-null, so the completion page, which passes null,
     * shows no amount. showCurrentValue is passed on unchanged to startModule.
     */
    private void showTipsPage(String title, boolean b, Double cost, String successMsg, String showMsg, String btnName, boolean showCurrentValue) {
        Bundle bundle = new Bundle();
        bundle.putString("TIPS_TITLE", title);
        bundle.putBoolean("SUCCESS_OR_FAIL", b);
        if (!StringUtils.isNull(cost)) {
            bundle.putDouble("TIPS_MONEY", cost);
        }
        bundle.putString("TIPS_SUCCESS_OR_FAIL", successMsg);
        bundle.putString("TIPS_INFO", showMsg);
        bundle.putString("TIPS_RETURN_BTN", btnName);
        startModule(TipsActivity.class, bundle, showCurrentValue);
    }

    @Override
    public void onWeixinPayResult(BaseResp respo) {
        // Only pay-command responses are handled. A user cancel shows a toast, success opens the
        // success page, and any other code shows errStr, or the numeric code when errStr is empty.
        if (respo.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (respo.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show(getContext(), "已取消");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    showApplySuccess("支付成功");
                    break;
                default:
                    ToastUtils.show(getContext(), StringUtils.isEmpty(respo.errStr) ? "错误code: " + respo.errCode : respo.errStr);
                    break;
            }

        }
    }
}

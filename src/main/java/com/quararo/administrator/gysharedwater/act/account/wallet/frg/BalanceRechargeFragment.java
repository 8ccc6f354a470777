/*
 * Lets the user top up a balance by entering an amount and choosing WeChat or Alipay. Alipay is
 * preselected. Pressing the button posts a recharge request with id 34 and shows a progress
 * dialog. The reply is parsed, and its payment request goes to either the Alipay or the WeChat pay
 * wrapper. Success from either path opens TipsActivity with the entered amount; a WeChat cancel or
 * error, and any Alipay message, is shown as a toast.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.frg;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.util.DecimalInputFilter;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.auth.AlipayManager;
import com.quararo.administrator.gysharedwater.auth.PaymentCallback;
import com.quararo.administrator.gysharedwater.bean.resp.RespRecharge;
import com.quararo.administrator.gysharedwater.wxapi.WeixinPayCallback;
import com.quararo.administrator.gysharedwater.wxapi.WeixinRequest;
import com.quararo.administrator.gysharedwater.wxapi.WxPayManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONObject;

/**
 * Acts as its own click and radio listener and as the result callback for both payment wrappers,
 * so every step of the flow returns to this one object.
 */
public class BalanceRechargeFragment extends BaseFragment
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        PaymentCallback, WeixinPayCallback {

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
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.edt_amount)
    EditText edtAmount;
    @BindView(R.id.radio_btn_wechat)
    RadioButton radioBtnWechat;
    @BindView(R.id.radio_btn_alipay)
    RadioButton radioBtnAlipay;
    @BindView(R.id.radio_pay_method)
    RadioGroup radioPayMethod;
    @BindView(R.id.btn_reharge)
    Button btnReharge;

    /**
     * Returned by ButterKnife.bind in onCreateView; it must be unbound in onDestroyView, once per
     * view creation.
     */
    Unbinder unbinder;
    // pay type sent with the recharge request: 4 = WeChat, 5 = Alipay
    private Integer payType = 4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_balance_rechargek, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The same object passed as the first argument of postJson is used here to cancel any
        // request still pending, before the views are released.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        // Nulls the bound view fields, so no callback may touch edtAmount or the other views after
        // this point.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("余额充值");

        // setFilters replaces any filters the EditText already had with this single one.
        InputFilter[] filters = {new DecimalInputFilter()};
        edtAmount.setFilters(filters);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relHead);

        // The listener is attached before check so that the programmatic selection reaches
        // onCheckedChanged and payType matches the checked button.
        radioPayMethod.setOnCheckedChangeListener(this);
        radioPayMethod.check(R.id.radio_btn_alipay);
    }

    @Override
    @OnClick({R.id.btn_reharge, R.id.imv_head_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reharge:
                // Empty text leaves amount at 0.0; text such as "0" or "0.00" also gives 0.0, and
                // both fall into the prompt branch below.
                String pay = edtAmount.getText().toString().trim();
                double amount = 0.0d;
                if (!StringUtils.isEmpty(pay)) {
                    amount = Double.parseDouble(pay);
                }

                if (amount <= 0.0) {
                    ToastUtils.show(getContext(), "请输入充值金额");
                } else {
                    // The dialog stays up until onRequestSuccess or showToast receives request id
                    // 34.
                    showProgress(null, false);

                    // 34 is the request id of the recharge request
                    String path = ApiPaths.getPath(34);
                    JSONObject jsonObject = RequestParams.moneyPayParams(Double.valueOf(amount), payType, null);
                    // The id 34 travels with the request so onRequestSuccess and showToast can
                    // pick out this response; the fragment is also the result listener.
                    RequestManager.getInstance(getContext()).postJson(this, Integer.valueOf(34), path, jsonObject, this);
                }
                break;
            case R.id.imv_head_left:
                goBack();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id other than the two buttons leaves payType unchanged.
        switch (checkedId) {
            case R.id.radio_btn_wechat:
                payType = 4;
                break;
            case R.id.radio_btn_alipay:
                payType = 5;
                break;
        }
    }

    /**
     * Runs for every successful request of this fragment; only id 34 is handled here after the
     * base class has seen it.
     */
    @Override
    public void onRequestSuccess(int requestId, String result) {
        super.onRequestSuccess(requestId, result);

        if (requestId == 34) {
            RespRecharge recharge = GsonHelper.getInstance().fromJson(result, RespRecharge.class);
            // The dialog is dismissed after parsing whether or not the reply parsed to an object.
            dismissProgress();

            if (recharge != null) {
                // A non-empty Alipay request selects Alipay; otherwise WeChat is used, but only
                // when a WeChat request is present and the app is installed, and if either check
                // fails nothing is shown to the user.
                if (StringUtils.isEmpty(recharge.getAlipayRequest())) {
                    WeixinRequest weixinRequest = recharge.getWeixinRequest();
                    if (weixinRequest != null) {
                        WxPayManager wxPayManager = WxPayManager.getInstance(getContext());
                        if (wxPayManager.isWxAppInstalled(getContext())) {
                            wxPayManager.pay(weixinRequest);
                        }
                    }
                } else {
                    // Passing this lets AlipayManager report back through onPaymentSuccess or
                    // onAlipayResult.
                    AlipayManager.getInstance().pay(getActivity(), recharge.getAlipayRequest(), this);
                }

            }
        }
    }

    @Override
    protected void showToast(int requestId, String error) {
        super.showToast(requestId, error);
        if (requestId == 34) {
            dismissProgress();
        }
    }

    /**
     * Re-reads edtAmount when payment completes, so the amount shown is whatever the field holds
     * at that moment, not necessarily the amount that was sent.
     */
    private void startTipsActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("TIPS_TITLE", "充值");
        bundle.putBoolean("SUCCESS_OR_FAIL", true);
        bundle.putDouble("TIPS_MONEY", Double.parseDouble(edtAmount.getText().toString().trim()));
        bundle.putString("TIPS_SUCCESS_OR_FAIL", "充值成功");
        bundle.putString("TIPS_RETURN_BTN", "完成");
        startModule(TipsActivity.class, bundle);
    }

    @Override
    public void onPaymentSuccess() {
        startTipsActivity();
    }

    @Override
    public void onWeixinPayResult(BaseResp resp) {
        // Results for other WeChat command types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    startTipsActivity();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show(getContext(), "已取消");
                    break;
                default:
                    // When errStr is empty, the fixed prefix is followed by the numeric code; for
                    // example, errCode -1 with no errStr shows the prefix followed by -1.
                    String error = StringUtils.isEmpty(resp.errStr) ? "错误code: " + resp.errCode : resp.errStr;
                    ToastUtils.show(getContext(), error);
                    break;
            }
        }
    }

    @Override
    public void onAlipayResult(String message) {
        ToastUtils.show(getContext(), message);
    }
}

/*
 * Lets the user pay to become a partner. onCreate fills the header and user fields from plain
 * Intent extras and selects Alipay. The first resume asks for the fee (80), and every resume asks
 * whether the user is already a partner (79), which hides the payment area and disables submit
 * when the answer is yes. Submit needs a loaded fee and a ticked agreement box. Balance payment
 * first asks for a password; the other methods post the payment (81) at once. The reply to 81
 * hands off to Alipay or WeChat, or for balance goes straight to the success screen, all using the
 * shared payMethod and price.
 */
package com.quararo.administrator.gysharedwater.act.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.EnterPsdDialog;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.login.UserAgreementActivity;
import com.quararo.administrator.gysharedwater.auth.AlipayManager;
import com.quararo.administrator.gysharedwater.auth.PaymentCallback;
import com.quararo.administrator.gysharedwater.bean.AgentStatusBean;
import com.quararo.administrator.gysharedwater.bean.ProcuratorQueryBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespAgentStatu;
import com.quararo.administrator.gysharedwater.bean.resp.RespProcuratorQuery;
import com.quararo.administrator.gysharedwater.bean.resp.RespRecharge;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.wxapi.WeixinRequest;
import com.quararo.administrator.gysharedwater.wxapi.WxPayManager;

import org.json.JSONObject;

/**
 * 成为合伙人（代理商）：显示用户的昵称、手机号和 ID（启动 Intent 的 "Name"、"Phone"、"ID"），
 * 查询合伙人费用（80，RespProcuratorQuery）和是否已是合伙人（79，RespAgentStatu），
 * 同意协议后用微信、支付宝或余额（支付密码）支付（81）。
 * 请求码即接口序号：79 合伙人状态，80 费用查询，81 支付。
 */
public class ProcuratorActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, EnterPsdDialog.PasswordListener, PaymentCallback {

    /**
     * 支付业务：成为合伙人
     */
    private static final String PAY_BIZ_AGENT = "agent";

    RelativeLayout relHead;
    ImageView imvHeadBg;
    ImageView imvHeadLeft;
    TextView txvHeadLeftTitle;
    TextView txvHeadTitle;
    ImageView imvHeadRight;
    TextView txvHeadRight;
    CheckBox mCheckBox;
    TextView mTvName;
    TextView mTvPhone;
    TextView mTvId;
    TextView mTvPrice;
    Button mBtnSubmit;
    RadioButton mRadioBtnWechat;
    RadioButton mRadioBtnAlipay;
    RadioButton mRadioBtnYuE;
    RadioGroup mRadioPayMethod;
    LinearLayout mLinearPay;
    TextView mTvPriceDesc;

    /**
     * Read from the "ID" extra and sent as the payer in the payment request; it is null when that
     * extra is absent.
     */
    private String userId;
    // 支付方式：1 余额，4 微信，5 支付宝
    private int payMethod = 5;
    // 合伙人费用，费用查询成功前为 null
    private Integer price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procurator);
        ButterKnife.bind(this);
        // The window is made translucent first, and then the header is padded by the status bar
        // height so its title is not drawn under the bar.
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        txvHeadTitle.setText("成为合伙人");
        imvHeadLeft.setVisibility(View.VISIBLE);
        // 绑定类只连了 btn_submit 和 txv_protocol 的点击
        imvHeadLeft.setOnClickListener(this);

        // 由 ApplicationFeatureAdapter 以普通 extras 传入，不在 keyBundle 里
        Intent intent = getIntent();
        userId = intent.getStringExtra("ID");
        mTvName.setText("昵称：" + intent.getStringExtra("Name"));
        mTvPhone.setText("手机：" + intent.getStringExtra("Phone"));
        mTvId.setText("ID：" + userId);

        mRadioPayMethod.setOnCheckedChangeListener(this);
        // The listener is set on the line before, so this check fires onCheckedChanged, which sets
        // payMethod to 5, the same as the field's starting value.
        mRadioPayMethod.check(R.id.radio_btn_alipay);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // This progress is dismissed only by the 80 branch in onRequestSuccess or showToast.
        showProgress(null, false);
        post(80, new JSONObject());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都查一次：微信支付的结果不回到本页，回来后由状态得知是否已成为合伙人
        post(79, new JSONObject());
    }

    /**
     * 签名后以接口序号为请求码发出
     */
    private void post(int api, JSONObject data) {
        String url = ApiPaths.getPath(api);
        JSONObject params = RequestParams.signParams(DateUtil.currentTimeMillis(), data, UserSession.getToken(this));
        // The activity acts as both tag and listener, so the reply comes back to onRequestSuccess
        // or showToast keyed by the same api number.
        RequestManager.getInstance(this).postJson(this, api, url, params, this);
    }

    private void pay(String payPwd) {
        showProgress(null, false);
        // payPwd is null for WeChat and Alipay. price is sent as its decimal string, so 3000
        // becomes "3000"; submit only reaches this point once price is set.
        post(81, RequestParams.payParams(userId, String.valueOf(payMethod), PAY_BIZ_AGENT, payPwd, String.valueOf(price)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.txv_protocol:
                // 合伙人没有单独的协议，打开租赁协议
                Bundle bundle = new Bundle();
                bundle.putInt("agreementType", 1);
                startActivityWithBundle(UserAgreementActivity.class, bundle);
                break;
            case R.id.btn_submit:
                // Until the fee reply (80) has set price, taps on submit are ignored without a
                // message.
                if (price == null) {
                    return;
                }
                if (!mCheckBox.isChecked()) {
                    ToastUtils.show(this, "请阅读并同意协议");
                    return;
                }
                // For balance payment (1), this page is passed to the dialog as its
                // PasswordListener, so the entered password comes back through onConfirm, which
                // then pays.
                if (payMethod == 1) {
                    EnterPsdDialog.present(this, getSupportFragmentManager(), null, this, isActivityResumed());
                } else {
                    pay(null);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the chosen button to the pay type sent to the server: WeChat 4, Alipay 5,
        // radio_btn_price (balance) 1. Any other id leaves payMethod unchanged.
        switch (checkedId) {
            case R.id.radio_btn_wechat:
                payMethod = 4;
                break;
            case R.id.radio_btn_alipay:
                payMethod = 5;
                break;
            case R.id.radio_btn_price:
                payMethod = 1;
                break;
        }
    }

    @Override
    public void onConfirm(String password, Integer type) {
        // type is not used; only the password is forwarded into the payment request.
        pay(password);
    }

    /**
     * Cancelling the password dialog leaves the page as it is, so the user can submit again.
     */
    @Override
    public void onCancel(Integer type) {
    }

    @Override
    protected void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);
        switch (requestCode) {
            case 79: {
                // No progress is shown for 79, since onResume sends it silently, so none is
                // dismissed here.
                RespAgentStatu resp = GsonHelper.getInstance().fromJson(result, RespAgentStatu.class);
                AgentStatusBean status = resp == null ? null : resp.getData();
                // agentFlag is a nullable Integer, so it is null-checked before the comparison
                // with 1. Any other value, or a missing body, leaves the pay controls as they are.
                if (status != null && status.getAgentFlag() != null && status.getAgentFlag() == 1) {
                    // 已是合伙人：不再支付
                    mLinearPay.setVisibility(View.GONE);
                    mBtnSubmit.setEnabled(false);
                }
                break;
            }
            case 80: {
                dismissProgress();
                RespProcuratorQuery resp = GsonHelper.getInstance().fromJson(result, RespProcuratorQuery.class);
                ProcuratorQueryBean data = resp == null ? null : resp.getData();
                if (data != null) {
                    // price is set only when data is present, so a reply without data keeps submit
                    // doing nothing.
                    price = data.getPrice();
                    mTvPrice.setText("费用：" + getString(R.string.cash_s, String.valueOf(data.getPrice())));
                    mTvPriceDesc.setText("含押金" + getString(R.string.cash_s, String.valueOf(data.getDeposit()))
                            + "，保证金" + getString(R.string.cash_s, String.valueOf(data.getMargin())));
                }
                break;
            }
            case 81: {
                dismissProgress();
                RespRecharge resp = GsonHelper.getInstance().fromJson(result, RespRecharge.class);
                if (resp == null) {
                    break;
                }
                // A non-empty Alipay order string selects Alipay whatever payMethod is. Otherwise
                // payMethod chooses between WeChat (4) and balance.
                if (StringUtils.isNotEmpty(resp.getAlipayRequest())) {
                    // AlipayManager reports back on the main thread through onPaymentSuccess or
                    // onAlipayResult.
                    AlipayManager.getInstance().pay(this, resp.getAlipayRequest(), this);
                } else if (payMethod == 4) {
                    WeixinRequest weixinRequest = resp.getWeixinRequest();
                    WxPayManager wxPayManager = WxPayManager.getInstance(this);
                    // WeChat is called only when its app is installed. Otherwise nothing more
                    // happens, and the progress is already gone.
                    if (wxPayManager.isWxAppInstalled(this)) {
                        wxPayManager.pay(weixinRequest);
                    }
                } else {
                    // 余额支付：回复成功即已支付
                    onPaymentSuccess();
                }
                break;
            }
        }
    }

    @Override
    protected void showToast(int requestCode, String message) {
        // Errors for 80 and 81 end their progress. Errors for 79 only show the base message.
        super.showToast(requestCode, message);
        switch (requestCode) {
            case 80:
            case 81:
                dismissProgress();
                break;
        }
    }

    @Override
    public void onPaymentSuccess() {
        // Reached after Alipay success or a balance-payment reply. price is unboxed to a double
        // for TIPS_MONEY, so it relies on submit having required price to be set. The tips screen
        // replaces this page.
        Bundle bundle = new Bundle();
        bundle.putString("TIPS_TITLE", "成为合伙人");
        bundle.putBoolean("SUCCESS_OR_FAIL", true);
        bundle.putDouble("TIPS_MONEY", price);
        bundle.putString("TIPS_SUCCESS_OR_FAIL", "支付成功");
        bundle.putString("TIPS_RETURN_BTN", "完成");
        startActivityWithBundleAndFinish(TipsActivity.class, bundle, true);
    }

    @Override
    public void onAlipayResult(String message) {
        // An Alipay failure or cancel shows the SDK's memo and keeps the page open for another
        // try.
        ToastUtils.show(this, message);
    }
}

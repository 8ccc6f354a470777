/*
 * Runs the withdraw screen. On every resume it requests the account balance (request 33) and the
 * personal info (request 42). The progress dialog shown at first resume closes only when both have
 * succeeded, and a failure of either shows the message and leaves the screen. A tap on withdraw
 * checks the amount against the balance in fen, then checks that the chosen payout channel is
 * bound and that a payment password exists, prompting to go and set up whichever is missing.
 * Otherwise it opens the password dialog, whose onConfirm posts withdrawal request 35; on success
 * TipsActivity shows the result.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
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

import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.DecimalInputFilter;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.EnterPsdDialog;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.setup.PersonalActivity;
import com.quararo.administrator.gysharedwater.act.setup.SetUpPayPwdActivity;
import com.quararo.administrator.gysharedwater.bean.UserInfoBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespAccountBalance;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserInfo;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * Description:提现
 */

public class WithdrawActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, EnterPsdDialog.PasswordListener, TextPromptFragment.PromptCallback {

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
    @BindView(R.id.edt_recharge_money)
    EditText edtRechargeMoney;
    @BindView(R.id.txv_can_withdraw)
    TextView txvCanWithdraw;
    @BindView(R.id.txv_all_withdraw)
    TextView txvAllWithdraw;
    @BindView(R.id.radio_btn_wechat)
    RadioButton radioBtnWechat;
    @BindView(R.id.radio_btn_alipay)
    RadioButton radioBtnAlipay;
    @BindView(R.id.radio_pay_method)
    RadioGroup radioPayMethod;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    /**
     * Stays 0 until request 33 succeeds, so a tap before the balance arrives leads to the
     * set-password prompt rather than the password dialog.
     */
    private Integer payPwdStatus = 0;//是否设置过支付密码(0:否，1:是)
    /**
     * Held in yuan from getCash; the submit check compares it in fen after rounding balance * 100.
     */
    private double balance;//可提现余额
    /**
     * Holds the amount in fen as a decimal string. onClick sets it before the password dialog
     * opens, and onConfirm(String, Integer) sends it.
     */
    private String withdrawAmount;//提现金额

    //提现方式：4为微信，5为支付宝
    private int payMethod = 4;

    //标记账户余额和个人信息是否已返回
    private boolean isRequest33 = false;
    /**
     * Each flag is set once its success response is parsed; onRequestSuccess dismisses the
     * progress dialog only when both are true.
     */
    private boolean isRequest42 = false;
    /**
     * Both stay 0 until request 42 returns data, so until then onClick treats either channel as
     * unbound and shows the binding prompt.
     */
    private int weixinBind;//1代表已绑定
    private int alipayBind;//1代表已绑定

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("提现");
        // Restricts typed input through the frame's decimal filter; the submit path below parses
        // the text as yuan with its decimals and sends it in fen.
        InputFilter[] filters = {new DecimalInputFilter()};
        edtRechargeMoney.setFilters(filters);
        radioPayMethod.setOnCheckedChangeListener(this);
        // The listener is attached first so this initial check goes through onCheckedChanged and
        // leaves payMethod at 4, matching the selected button.
        radioPayMethod.check(R.id.radio_btn_wechat);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Dismissed by onRequestSuccess once both startup responses are in, or by showToast when
        // either fails.
        showProgress(null, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //账户余额
        String url = ApiPaths.getPath(33);
        JSONObject params = RequestParams.typeParams(0);
        // The balance request is signed with the current time and the session token; the personal
        // info request below is a plain GET with no body.
        params = RequestParams.signParams(DateUtil.currentTimeMillis(), params, UserSession.getToken(this));
        RequestManager.getInstance(this).postJson(this, 33, url, params, this);
        //个人信息
        String url_42 = ApiPaths.getPath(42);
        RequestManager.getInstance(this).get(this, 42, url_42, this);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_wechat:
                payMethod = 4;
                break;//微信4，支付宝5
            case R.id.radio_btn_alipay:
                payMethod = 5;
                break;

            // An unknown id leaves payMethod unchanged.
            default:
                break;
        }
    }

    @OnClick({R.id.imv_head_left, R.id.txv_all_withdraw, R.id.btn_withdraw})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
                hideSoftInput();
                onBackPressed();
                break;
            case R.id.txv_all_withdraw:
                // balance is held in yuan, as the screen shows it.
                if (balance < 1) {//小于1元不能提现
                    ToastUtils.show(this, "可提现余额不足");
                    return;
                } else {
                    //int类型保留整数位数
                    int x = (int) balance;
                    edtRechargeMoney.setText(String.valueOf(x));
                }

                break;
            case R.id.btn_withdraw:
                //先判断提现金额是否超过可提现金额
                String money = edtRechargeMoney.getText().toString().trim();
                if (!StringUtils.isEmpty(money)) {
                    // Example: "12.34" gives 1234.0, rounded to 1234 fen. Rounding instead of
                    // truncating keeps a product that lands a hair below a whole number on the
                    // intended fen.
                    Long amount = Math.round(Double.parseDouble(money) * 100);
                    // Catches input such as "0" or "0.00", which pass the empty check but round to
                    // 0 fen.
                    if (amount <= 0) {
                        ToastUtils.show(this, "请输入提现金额");
                        return;
                    }
                    // Example: balance 12.85 gives 1285 fen, so an input of 12.86 (1286) is
                    // refused while 12.85 is accepted.
                    if (amount > Math.round(balance * 100)) {
                        ToastUtils.show(this, "提现金额不能超过可提现余额");
                        return;
                    }
                    withdrawAmount = String.valueOf(amount);//传给后台的值是转换后的
                } else {
                    ToastUtils.show(this, "请输入提现金额");
                    return;
                }

                //是否绑定微信和支付宝
                //提示类型：1绑定微信，2绑定支付宝，3设置支付密码
                int bindType = 1;
                Bundle bundle_supply = new Bundle();
                // The checks run in order: channel binding, then payment password. Only when both
                // pass does the dialog open, and the return skips the prompt.
                if (payMethod == 4 && weixinBind != 1) {
                    bundle_supply.putString("msg", "您还没有绑定微信,前往绑定?");
                } else if (payMethod == 5 && alipayBind != 1) {
                    bindType = 2;
                    bundle_supply.putString("msg", "您还没有绑定支付宝,前往绑定?");
                } else {
                    //判断是否设置过支付密码,0:未设置，1:已设置
                    if (payPwdStatus == 1) {
                        //去输入支付密码
                        EnterPsdDialog.present(this, getSupportFragmentManager(),
                                null, this, isActivityResumed());
                        return;
                    }
                    bundle_supply.putString("msg", "您还没有设置支付密码,前往设置?");
                    bindType = 3;
                }
                // onConfirm(int) maps these same values 1 to 3 to the screen to open.
                bundle_supply.putInt("type", bindType);
                TextPromptFragment.showPrompt(this, getSupportFragmentManager(), bundle_supply, this, isActivityResumed());

                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);
        RespAccountBalance balanceBean;
        switch (requestCode) {
            case 33://账户余额
                isRequest33 = true;
                balanceBean = GsonHelper.getInstance().fromJson(result, RespAccountBalance.class);
                // If parsing yields null, the request still counts as done, and balance and
                // payPwdStatus keep their previous values.
                if (balanceBean != null) {
                    //账户余额,转为可使用的
                    txvCanWithdraw.setText(getString(R.string.can_withdraw_money_hint, DecimalUtil.formatDecimal(balanceBean.getCash(), 2, 4)));
                    //0为未设置，1:为已设置
                    payPwdStatus = balanceBean.getPayPwd();
                    balance = balanceBean.getCash();
                }
                break;

            case 35://提现申请
                // Closes the progress dialog opened in onConfirm(String, Integer) before the
                // withdrawal was posted.
                dismissProgress();
                Bundle bundle_tips = new Bundle();

                bundle_tips.putString("TIPS_TITLE", "提现申请");
                bundle_tips.putBoolean("SUCCESS_OR_FAIL", true);
                // The amount shown on the result screen is re-read from the edit text, in yuan.
                bundle_tips.putDouble("TIPS_MONEY", Double.parseDouble(edtRechargeMoney.getText().toString().trim()));
                bundle_tips.putString("TIPS_INFO", "提现金额将在两小时内转入您的账户");
                bundle_tips.putString("TIPS_SUCCESS_OR_FAIL", "提现申请成功");
                bundle_tips.putString("TIPS_RETURN_BTN", "完成");
                startActivityWithBundle(TipsActivity.class, bundle_tips);
                // Returns rather than breaks, so the startup check of both flags below is skipped
                // for the withdrawal response.
                return;
            case 42://个人信息
                isRequest42 = true;
                RespUserInfo userInfoBean = GsonHelper.getInstance().fromJson(result, RespUserInfo.class);
                if (userInfoBean != null) {
                    UserInfoBean bean = userInfoBean.getData();
                    if (bean != null) {
                        //1代表已绑定
                        weixinBind = bean.getWeixinBind();
                        alipayBind = bean.getAlipayBind();
                    }
                }
                break;
            default:
                // Unknown request codes return without touching the progress dialog.
                return;
        }
        if (isRequest33 && isRequest42) {
            dismissProgress();
        }
    }

    @Override
    protected void showToast(int requestCode, String msg) {
        super.showToast(requestCode, msg);
        switch (requestCode) {
            // Without the balance or the bind and password state, the checks in onClick would run
            // on defaults, so a failure of either startup request leaves the screen.
            case 33://账户余额
            case 42://个人信息
                dismissProgress();
                ToastUtils.show(this, msg);
                onBackPressed();
                break;
            // A failed withdrawal keeps the screen and its entered amount so the user can try
            // again.
            case 35:
                dismissProgress();
                ToastUtils.show(this, msg);
                break;
        }

    }

    @Override
    public void onConfirm(int type) {
        //前往绑定微信/支付宝/支付密码
        Class targetClass = null;
        switch (type) {
            case 1://绑定微信
            case 2://绑定支付宝
                targetClass = PersonalActivity.class;
                break;
            case 3://设置支付密码
                targetClass = SetUpPayPwdActivity.class;
                break;
            default:
                return;
        }
        startActivityWithBundle(targetClass, null);
    }

    /**
     * Dismissing the prompt does nothing, so the screen stays as it was.
     */
    @Override
    public void onCancel(int type) {

    }

    /**
     * 输入支付密码弹框密码回调
     */
    @Override
    public void onConfirm(String password, Integer type) {
        showProgress(null, false);
        String url = ApiPaths.getPath(35);//提现申请
        JSONObject params = RequestParams.withdrawParams(withdrawAmount, payMethod, null, null, password);
        params = RequestParams.signParams(DateUtil.currentTimeMillis(), params, UserSession.getToken(this));
        RequestManager.getInstance(this).postJson(this, 35, url, params, this);
    }

    /**
     * Cancelling the password dialog sends no request, and no progress dialog has been shown yet.
     */
    @Override
    public void onCancel(Integer type) {

    }
}

/*
 * Lets the signed-in user set a payment password after an SMS check. When the screen first
 * resumes, it fetches the user's profile (key 42) to get the phone number. The code request (key
 * 4) and the verification request (key 3) both reuse that number, so the user never types it.
 * Submitting checks the two password fields and the code, then verifies the code. Only after that
 * succeeds does it send the new password (key 43). Replies come back through onRequestSuccess and
 * showToast, which switch on the same integer keys. The final result either goes back to a caller
 * that asked for it or opens a tips screen.
 */
package com.quararo.administrator.gysharedwater.act.setup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.IntervalTimer;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.keyboard.KeyboardUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.bean.UserInfoBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserInfo;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * 设置支付密码. data =>
 * 1.主界面：手机号获取
 * 2.设置支付密码
 */
public class SetUpPayPwdActivity extends BaseActivity implements View.OnClickListener {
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

    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_again_password)
    EditText edtAgainPassword;

    @BindView(R.id.txv_phone)
    TextView txvPhone;
    @BindView(R.id.edit_verify_code)
    EditText editVerifyCode;
    @BindView(R.id.txv_verification)
    TextView txvVerification;


    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Drives the 60-second lockout on the get-code label. It is created in initView and cancelled
     * in onDestroy.
     */
    private SetUpPayPwdCountDown countDown;
    /**
     * Filled only from the key-42 profile response, so it stays null until that arrives. The
     * get-code click also requires StringUtils.isMobile(phone) to pass.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_passwrod);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        initView();
    }

    private void initView() {
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("设置支付密码");

        // 60000 ms total in 1000 ms steps gives roughly one label update per second until onFinish
        // re-enables the label.
        countDown = new SetUpPayPwdCountDown(60000, 1000);

        KeyboardUtils.adjustViewAboveKeyboard(this, scrollView);

        Bundle bundle = getIntentBundle();
        if (null != bundle) {
            // A caller that wants a result passes isForResult. A missing bundle or key leaves this
            // false, which picks the tips-screen path in the key-43 success branch.
            forResult = bundle.getBoolean("isForResult", false);
        }
    }

    private boolean forResult = false;

    /**
     * 请求失败
     */
    @Override
    protected void showToast(int urlKey, String message) {
        super.showToast(urlKey, message);
        switch (urlKey) {
            // Without the profile there is no phone number to send codes to, so a failed lookup
            // closes the screen.
            case 42 :
                /* 查询个人信息 */
                dismissProgress();
                onBackPressed();
                break;

            // Keys 3 and 43 fall through to the same branch. dismissProgress is the only step
            // here beyond super.showToast.
            case 3:
                /* 验证短信验证码 */
            case 43 :
                /* 设置支付密码 */
                dismissProgress();
                break;
        }
    }

    /**
     * 请求成功
     */
    @Override
    protected void onRequestSuccess(int urlKey, String jsonResult) {
        super.onRequestSuccess(urlKey, jsonResult);
        switch (urlKey) {
            case 3:
            /* 验证短信验证码成功后, 设置支付密码 */
                String password = edtPassword.getText().toString().trim();

                // The password is read again here, when verification succeeds, so it may differ
                // from what was on screen at submit time. The progress shown by the submit click
                // stays up through this second request, and the key-43 branches dismiss it.
                String url = ApiPaths.getUrl(43);
                JSONObject object = RequestParams.userInfoParams(6, null, null, phone, null, null, null, password);
                RequestManager.getInstance(this).postJson(this, 43, url, object, this);
                /* 修改密码 */
                break;

            case 42 :
                /* 查询个人信息 */
                RespUserInfo respUserInfo = GsonHelper.getInstance().fromJson(jsonResult, RespUserInfo.class);
                dismissProgress();
                // A null response or null data leaves txvPhone unchanged, and phone may stay null.
                if (respUserInfo != null) {
                    UserInfoBean userInfoBean = respUserInfo.getData();
                    if (userInfoBean != null) {
                        phone = userInfoBean.getPhone();
                        if (StringUtils.isNotEmpty(phone)) {
                            // Keeps the first three and last four characters, e.g. "12345678901"
                            // becomes "123****8901". substring throws if the number has fewer than
                            // four characters.
                            String maskedPhone = phone
                                    .substring(0, 3) + "****" + phone
                                    .substring(phone.length() - 4, phone.length());
                            txvPhone.setText(maskedPhone);
                        }
                    }
                }
                break;

            case 43 :
                /* 设置支付密码 */
                dismissProgress();
                // true hands back RESULT_OK with isForResult echoed and closes this screen. false
                // opens TipsActivity with fixed success text and finishes this one.
                if(forResult){
                    Intent intent = new Intent();
                    intent.putExtra("isForResult", forResult);
                    setResult(Activity.RESULT_OK, intent);
                    onBackPressed();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("TIPS_TITLE", "设置支付密码");
                    bundle.putBoolean("SUCCESS_OR_FAIL", true);
                    bundle.putString("TIPS_SUCCESS_OR_FAIL", "设置支付密码设置成功");
                    bundle.putString("TIPS_RETURN_BTN", "完成");
                    startActivityWithBundleAndFinish(TipsActivity.class, bundle, true);
                }
                break;
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        showProgress(null, false);
        // Loads the profile once, when the screen first becomes visible. Progress stays shown
        // until the key-42 branch of either callback dismisses it.
        String url = ApiPaths.getUrl(42);
        RequestManager.getInstance(this).get(this, 42, url, this);
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.btn_submit, R.id.txv_verification})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;

            case R.id.txv_verification:
                /* 获取验证码 */
                if (StringUtils.isMobile(phone) && !v.isSelected()) {
                    countDown.start();
                    v.setSelected(true);
                    String url = ApiPaths.getUrl(4);
                    JSONObject rootParams = RequestParams.smsParams(phone, "1004");
                    RequestManager.getInstance(this).postJson(this, 4, url, rootParams, this);
                }
                break;

            case R.id.btn_submit:
                /* 设置密码 */
                String password = edtPassword.getText().toString().trim();
                // Checks run in order: empty password, mismatch with the trimmed confirmation,
                // empty code. The first failure shows its toast and nothing is sent.
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.show(this, "请输入密码");
                } else if (!password.equals(edtAgainPassword.getText().toString().trim())) {
                    ToastUtils.show(this, "前后密码不一致");
                } else {
                    String verifyCode = editVerifyCode.getText().toString().trim();
                    if (StringUtils.isEmpty(verifyCode)) {
                        ToastUtils.show(this, "请输入验证码");
                    } else {
                        showProgress(null, false);
                        String url = ApiPaths.getUrl(3);
                        JSONObject rootParams = RequestParams.smsVerifyParams(phone, "1004", verifyCode);
                        RequestManager.getInstance(this).postJson(this, 3, url, rootParams, this);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests started with this activity are cancelled before teardown. Cancelling
        // the countdown keeps onTick from writing to txvVerification afterwards.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
        countDown.cancel();
    }


    private class SetUpPayPwdCountDown extends IntervalTimer {
        public SetUpPayPwdCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left through integer division: 59000 ms and 59999 ms both
            // display "59" in the verification_hint format.
            txvVerification.setText(getString(R.string.verification_hint, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Deselecting re-opens the guard in onClick so a new code can be requested.
            txvVerification.setSelected(false);
            txvVerification.setText("获取验证码");
        }
    }
}

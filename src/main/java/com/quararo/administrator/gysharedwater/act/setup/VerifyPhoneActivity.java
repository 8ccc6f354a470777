/*
 * Confirms by SMS that the user can receive codes at the phone number passed in, before moving on
 * to ModifyPhoneActivity. The number arrives in the launching intent's bundle and is shown masked.
 * The get-code label requests a code (key 4) and starts a 60-second lockout. Submit sends the
 * entered code for checking (key 3). Both requests carry the same phone and the same "1002" type
 * string. Only a successful check opens the next screen and finishes this one, while a failure of
 * either request toasts the server message.
 */
package com.quararo.administrator.gysharedwater.act.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.IntervalTimer;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * 验证手机号码
 */
public class VerifyPhoneActivity extends BaseActivity implements View.OnClickListener {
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

    @BindView(R.id.txv_phone)
    TextView txvPhone;
    @BindView(R.id.edit_verify_code)
    EditText editVerifyCode;
    @BindView(R.id.txv_verification)
    TextView txvVerification;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    /**
     * Drives the 60-second lockout on the get-code label. It is cancelled in onDestroy.
     */
    private VerifyPhoneCountDown countDown;
    /**
     * Comes only from the intent bundle. It is null if no bundle was passed, and "" if the bundle
     * lacks the "phone" key.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verife_phone);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        initView();
    }

    private void initView() {
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("验证手机号码");

        Bundle bundle = getIntentBundle();
        if (null != bundle) {
            phone = bundle.getString("phone", "");
            // Keeps the first three and last four characters, e.g. "12345678901" becomes
            // "123****8901". A number shorter than four characters makes substring throw.
            if (StringUtils.isNotEmpty(phone)) {
                String maskedPhone = phone
                        .substring(0, 3) + "****" + phone
                        .substring(phone.length() - 4, phone.length());
                txvPhone.setText(maskedPhone);
            }
        }

        // 60000 ms in 1000 ms steps, so the label counts down about once a second.
        countDown = new VerifyPhoneCountDown(60000, 1000);
    }

    /**
     * 请求失败
     */
    @Override
    protected void showToast(int urlKey, String message) {
        super.showToast(urlKey, message);
        switch (urlKey) {
            // Key 4 falls through into key 3, so both failures clear progress and toast the
            // message.
            case 4:
                /* 发送验证码 */
            case 3:
                /* 验证短信验证码 */
                dismissProgress();
                ToastUtils.show(this, message);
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
                /* 验证短信验证码成功后, 修改手机号码 */
                dismissProgress();
                // No extras are passed to ModifyPhoneActivity, and this screen finishes.
                startActivityWithBundleAndFinish(ModifyPhoneActivity.class, null, true);
                break;
        }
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
                if (v.isSelected()) break;
                countDown.start();
                v.setSelected(true);
                String url = ApiPaths.getUrl(4);
                JSONObject rootParams = RequestParams.smsParams(phone, "1002");
                RequestManager.getInstance(this).postJson(this, 4, url, rootParams, this);
                break;

            case R.id.btn_submit:
                /* 验证短信验证码 */
                String verifyCode = editVerifyCode.getText().toString().trim();
                // An empty code only toasts. Otherwise the code is sent as typed, trimmed, with
                // the same phone and "1002" used for the code request.
                if (StringUtils.isEmpty(verifyCode)) {
                    ToastUtils.show(this, "请输入验证码");
                } else {
                    String url2 = ApiPaths.getUrl(3);
                    JSONObject rootParams2 = RequestParams.smsVerifyParams(phone, "1002", verifyCode);
                    RequestManager.getInstance(this).postJson(this, 3, url2, rootParams2, this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests and the countdown are both stopped before super.onDestroy, so neither
        // writes to the views afterwards.
        RequestManager.getInstance(this).cancelRequest(this);
        countDown.cancel();
        super.onDestroy();
    }


    private class VerifyPhoneCountDown extends IntervalTimer {
        public VerifyPhoneCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left through integer division: 59000 ms and 59999 ms both display
            // "59".
            txvVerification.setText(getString(R.string.verification_hint, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Deselecting re-opens the guard in onClick so another code can be requested.
            txvVerification.setSelected(false);
            txvVerification.setText("获取验证码");
        }
    }
}

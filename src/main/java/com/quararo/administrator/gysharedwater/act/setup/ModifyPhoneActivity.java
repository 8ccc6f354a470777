/*
 * Lets the user replace the account's phone number in three network steps. Tapping the
 * verification text checks the typed number, stores it in phoneNumber, starts a 60-second
 * countdown and asks for an SMS code (request 4). Tapping submit sends that stored number with the
 * typed code for checking (request 3), and only after request 3 succeeds does onRequestSuccess
 * send the update (request 43). The countdown relabels and re-enables the verification text, and
 * onDestroy cancels both the timer and this activity's pending requests.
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

public class ModifyPhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate, so it exists before any click can start it.
     */
    private VerifyCodeTimer verifyTimer;
    /**
     * Set only when the verification text is tapped with a valid number; submit and request 43
     * reuse it, so text edited after that tap is not what gets sent.
     */
    private String phoneNumber;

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
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edit_verify_code)
    EditText editVerifyCode;
    @BindView(R.id.txv_verification)
    TextView txvVerification;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Only failures of the two code requests get a toast here. A failure of 43 gets the base class
     * toast; its progress is hidden here.
     */
    @Override
    protected void showToast(int api, String error) {
        super.showToast(api, error);
        switch (api) {
            case 3:  //校验验证码
            case 4:  //获取验证码
                // Request 4 never showed a progress dialog, but both code failures hide it the
                // same way; the countdown keeps running, so the verification text stays disabled
                // until onFinish.
                dismissProgress();
                ToastUtils.show(this, error);
                break;
            case 43:  //修改用户手机号
                dismissProgress();
                break;
        }
    }

    @Override
    protected void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);

        switch (requestCode) {
            case 3:  //校验验证码
                // The spinner from submit stays up: a successful code check goes straight on to
                // the update, so one progress dialog covers both requests.
                String url = ApiPaths.getUrl(43);
                JSONObject obj = RequestParams.userInfoParams(2, null, null, phoneNumber, null, null, null, null);
                RequestManager.getInstance(this).postJson(this, 43, url, obj, this);
                break;
            case 43:  //修改用户手机号
                // Only here, at the end of the chain, is the progress dialog dismissed before
                // leaving the screen.
                dismissProgress();
                onBackPressed();
                ToastUtils.show(this, "手机号已修改");
                break;
        }
    }

    @Override
    @OnClick({R.id.btn_submit, R.id.imv_head_left, R.id.txv_verification})
    public void onClick(View v) {
        String err;
        switch (v.getId()) {
            case R.id.imv_head_left:    //回退键
                this.onBackPressed();
                break;

            case R.id.txv_verification: //获取验证码
                phoneNumber = edtPhone.getText().toString().trim();
                if (StringUtils.isPhoneNumber(phoneNumber)) {
                    // The countdown starts and the text is disabled before the request goes out,
                    // so repeat taps cannot ask for another code until onFinish re-enables it.
                    verifyTimer.start();
                    v.setEnabled(false);

                    String url = ApiPaths.getUrl(4);
                    JSONObject obj = RequestParams.smsParams(phoneNumber, "1003");
                    RequestManager.getInstance(this).postJson(this, 4, url, obj, this);
                } else {
                    err = "请输入正确手机号码";
                    ToastUtils.show(this, err);

                }
                break;

            case R.id.btn_submit:   //修改手机号
                String smsCode = editVerifyCode.getText().toString().trim();
                // After trimming, a whitespace-only entry becomes empty and is rejected before any
                // request.
                if (!StringUtils.isEmpty(smsCode)) {
                    showProgress(null, false);

                    String url = ApiPaths.getUrl(3);
                    JSONObject obj = RequestParams.smsVerifyParams(phoneNumber, "1003", smsCode);
                    RequestManager.getInstance(this).postJson(this, 3, url, obj, this);
                } else {
                    err = "请输入验证码";
                    ToastUtils.show(this, err);
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("修改手机号码");

        // 60,000 ms in total with 1,000 ms steps; onTick shows the whole seconds left.
        verifyTimer = new VerifyCodeTimer(60 * 1000, 1 * 1000);
    }

    @Override
    protected void onDestroy() {
        // Requests registered with this activity are cancelled before the base teardown runs.
        RequestManager.getInstance(this).cancelRequest(this);
        verifyTimer.cancel();   //终止定时器
        super.onDestroy();
    }

    private class VerifyCodeTimer extends IntervalTimer {
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long remaining_time) {
            // Integer division drops the fraction: 59,500 ms remaining gives "59", which fills the
            // verification_hint format.
            txvVerification.setText(getString(R.string.verification_hint, String.valueOf(remaining_time / 1000)));
        }

        @Override
        public void onFinish() {
            // Re-enables the text disabled in onClick so a new code can be requested.
            txvVerification.setEnabled(true);
            txvVerification.setText("获取验证码");
        }
    }
}

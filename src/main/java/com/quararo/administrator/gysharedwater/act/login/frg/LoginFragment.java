/*
 * Runs phone-number login with an SMS code, plus WeChat and Alipay login, and opens MainActivity
 * once the server returns a token. Every server call goes through RequestManager with an action id
 * (1 login, 4 SMS code, 8 third-party auth, 9 bind check, 10 Alipay auth info), and
 * onRequestSuccess dispatches on that id. Third-party logins chain: a WeChat broadcast or Alipay
 * callback sends request 8, its answer sends request 9, and that answer either logs in or opens
 * BandingPhoneFragment. The agreement checkbox state in protocolChecked gates every login route,
 * and the selected state of txvVerification locks the SMS button while the countdown runs.
 */
package com.quararo.administrator.gysharedwater.act.login.frg;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.ClearEditText;
import com.example.administrator.shawbevframe.controls.IntervalTimer;
import com.example.administrator.shawbevframe.manager.AppManager;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.DelayedHandler;
import com.example.administrator.shawbevframe.util.SpUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.TintUtil;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.login.UserAgreementActivity;
import com.quararo.administrator.gysharedwater.act.navi.MainActivity;
import com.quararo.administrator.gysharedwater.auth.AlipayManager;
import com.quararo.administrator.gysharedwater.auth.LoginTypeListener;
import com.quararo.administrator.gysharedwater.bean.UserLoginBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespAlipayLogin;
import com.quararo.administrator.gysharedwater.bean.resp.RespThirdUser;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserLogin;
import com.quararo.administrator.gysharedwater.bean.resp.RespVerifyBind;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.wxapi.WXEntryActivity;
import com.quararo.administrator.gysharedwater.wxapi.WxPayManager;

import org.json.JSONObject;

/**
 * 登录
 */

public class LoginFragment extends BaseFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener, LoginTypeListener {

    /**
     * The bound view fields are filled by LoginFragment_ViewBinding when onCreateView binds the
     * layout and set back to null by unbind in onDestroyView, so they can only be used between
     * those two calls.
     */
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
    @BindView(R.id.edt_phone)
    ClearEditText edtPhone;
    @BindView(R.id.edt_verification)
    ClearEditText edtVerification;
    @BindView(R.id.txv_verification)
    TextView txvVerification;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.check_protocol)
    CheckBox checkProtocol;
    @BindView(R.id.txv_protocol)
    TextView txvProtocol;
    @BindView(R.id.txv_wechat_login)
    TextView txvWechatLogin;
    @BindView(R.id.txv_alipay_login)
    TextView txvAlipayLogin;

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it once, and a
     * second call throws.
     */
    Unbinder butterKnifeUnbinder;
    /**
     * Mirrors the agreement checkbox through onCheckedChanged; the SMS-code button is the only
     * action that does not check it.
     */
    private boolean protocolChecked;
    /**
     * Created in onActivityCreated as a 60-second countdown with 1-second ticks and cancelled in
     * onDestroyView.
     */
    private VerificationCountDown verificationTimer;

    /**
     * Only the login (1), third-party auth (8), bind-check (9) and Alipay auth-info (10) actions close
     * the progress dialog here; for any other action id the dialog is left as it is.
     */
    @Override
    protected void showToast(int actionId, String resultMessage) {
        super.showToast(actionId, resultMessage);
        switch (actionId) {
            case 1:
            case 8:
            case 9:
            case 10:
                dismissProgress();
                ToastUtils.show(getContext(), resultMessage);
                break;
        }
    }

    /**
     * Receives the WeChat auth broadcast registered in onActivityCreated; a missing errCode reads
     * as -20 and falls to default, which returns without touching the dialog.
     */
    @Override
    protected void onModuleReceive(Context context, Intent intent) {
        super.onModuleReceive(context, intent);
        if(intent != null) {
            switch (intent.getIntExtra("errCode", -20)) {
                case 0:
                    String code = intent.getStringExtra("code");
                    if(StringUtils.isNotEmpty(code)) {
                        showProgress(null, false);
                        // WeChat auth path: the code goes to action 8 with 0 as the second
                        // authParams argument, where the Alipay path passes 2.
                        String apiPath = ApiPaths.getPath(8);
                        JSONObject jsonObject = RequestParams.authParams(code, 0);
                        RequestManager.getInstance(getContext()).postJson(this, 8, apiPath,
                                jsonObject, this);
                        // Returning here skips the dismiss below so the dialog stays up through
                        // requests 8 and 9.
                        return;
                    } else {
                        ToastUtils.show(getContext(), "授权出错");
                    }
                    break;
                case -2:
                    ToastUtils.show(getContext(), "已取消");
                    break;
                case -4:
                    ToastUtils.show(getContext(), "已拒绝");
                    break;
                default:
                    return;
            }
            // Reached for an empty code, a cancel (-2) or a refusal (-4), each after its toast, to
            // close the dialog that onClick opened for WeChat.
            dismissProgress();
        }
    }

    /**
     * Called by AlipayManager when Alipay login fails; only a toast is shown, since case 10 of
     * onRequestSuccess already closed the dialog.
     */
    @Override
    public void onLoginError(String resultMessage, String code) {
        ToastUtils.show(getContext(), resultMessage);
    }

    // Hides the progress dialog shortly after the WeChat login was started
    DelayedHandler wechatDelayHandler = new DelayedHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissProgress();
            return false;
        }
    });

    /**
     * Alipay success callback: it reopens the dialog and feeds the code into the same action-8
     * request as WeChat, with 2 as the second authParams argument.
     */
    @Override
    public void onAuthCodeReceived(String code) {
        showProgress(null, false);
        String apiPath = ApiPaths.getPath(8);
        JSONObject jsonObject = RequestParams.authParams(code, 2);
        RequestManager.getInstance(getContext()).postJson(this, 8, apiPath,
                jsonObject, this);
    }

    /**
     * Drives the SMS button label; it never sends requests, and onClick starts it at the same
     * moment the SMS request is posted, whatever that request's outcome.
     */
    private class VerificationCountDown extends IntervalTimer {

        public VerificationCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are truncated, e.g. 59500 ms left gives 59500 / 1000 = 59.
            txvVerification.setText(getString(R.string.verification_hint,
                    String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Clearing the selected state unlocks the button, because onClick ignores taps while
            // it is selected.
            txvVerification.setSelected(false);
            txvVerification.setText("获取验证码");
        }

    }

    /**
     * Errors come through showToast; here each id parses its own response type, and ids with no
     * case, such as 4, get no extra handling.
     */
    @Override
    public void onRequestSuccess(int actionId, String resultData) {
        super.onRequestSuccess(actionId, resultData);
        switch (actionId) {
            case 1:
                RespUserLogin respLogin = GsonHelper.getInstance().
                        fromJson(resultData, RespUserLogin.class);
                // The dialog is closed before the null checks so it also goes away when the
                // response or its user is missing.
                dismissProgress();
                if(null == respLogin) return;
                UserLoginBean userLoginBean = respLogin.getUser();
                if(userLoginBean == null) return;
                RequestManager.getInstance(getContext()).setToken(getContext(),
                        userLoginBean.getToken());
                // The agent flag is stored only when the server sent one, so an older stored value
                // stays otherwise.
                if(userLoginBean.getAgentFlag() != null) {
                    SpUtils.putInt(getContext(), SessionKeys.getKeyName(5),
                            userLoginBean.getAgentFlag());
                }
                // Other activities are finished first so MainActivity ends up as the only screen
                // left in the app.
                AppManager.getInstance().finishOtherActivities(getActivity());
                startModule(MainActivity.class, null, true);
                break;
            case 8:
                RespThirdUser respThirdUser = GsonHelper.getInstance().
                        fromJson(resultData, RespThirdUser.class);
                // The dialog is not closed here; it stays up while request 9 runs, and case 9
                // closes it.
                if(respThirdUser != null) {
                    String apiPath = ApiPaths.getPath(9);
                    JSONObject jsonObject = RequestParams.uniqueBindParams(respThirdUser.getUniqueId(),
                            respThirdUser.getBindType());
                    RequestManager.getInstance(getContext()).postJson(this, 9,
                            apiPath, jsonObject, this);
                }
                break;
            case 9:
                RespVerifyBind verifyBind = GsonHelper.getInstance().fromJson(resultData,
                        RespVerifyBind.class);
                dismissProgress();
                if(verifyBind != null) {
                    // An empty token means the third-party account has no phone bound, so the raw
                    // response JSON goes to BandingPhoneFragment under the key "result".
                    if(StringUtils.isEmpty(verifyBind.getToken())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("result", resultData);
                        switchFragment(BandingPhoneFragment.class.getName(), bundle, true);
                    } else {
                        RequestManager.getInstance(getContext()).setToken(getContext(),
                                verifyBind.getToken());
                        AppManager.getInstance().finishOtherActivities(getActivity());
                        startModule(MainActivity.class, null, true);
                    }
                }
                break;
            case 10:
                RespAlipayLogin alipayLogin = GsonHelper.getInstance().fromJson(resultData,
                        RespAlipayLogin.class);
                // The response supplies the auth string; AlipayManager reports back through
                // onAuthCodeReceived or onLoginError.
                dismissProgress();
                if(null != alipayLogin) {
                    AlipayManager.getInstance().login(getActivity(), alipayLogin.getAlipayLogin(),
                            this);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // The unbinder must be kept so onDestroyView can release the view fields.
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adjusts the header layout for the status bar before the title is set.
        StatusBarUtils.fitStatusBar(getContext(), relHead);
        imvHeadLeft.setVisibility(View.GONE);
        txvHeadTitle.setText("登录");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subscribes to WeChat auth results, which arrive in onModuleReceive.
        registerAction(WXEntryActivity.ACTION_AUTH_RESULT);
        Drawable drawableLeft = ContextCompat.getDrawable(getContext(), R.drawable.shouji);
        drawableLeft = TintUtil.tint(drawableLeft, ContextCompat.getColorStateList(getContext(), R.color.edt_bg_color));
        edtPhone.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        drawableLeft = ContextCompat.getDrawable(getContext(), R.drawable.yanxhenma);
        drawableLeft = TintUtil.tint(drawableLeft, ContextCompat.getColorStateList(getContext(), R.color.edt_bg_color));
        edtVerification.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        edtVerification.setOnEditorActionListener(this);
        // 60 * 1000 ms total with a 1000 ms tick, i.e. 60 ticks of the label.
        verificationTimer = new VerificationCountDown(60 * 1000, 1000);
        // The listener is registered before setChecked(true) so that the change updates
        // protocolChecked.
        checkProtocol.setOnCheckedChangeListener(this);
        checkProtocol.setChecked(true);
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the views are unbound, so no response callback
        // runs against null view fields.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        butterKnifeUnbinder.unbind();
        verificationTimer.cancel();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        protocolChecked = isChecked;
    }

    /**
     * Lets the keyboard's Send key on the code field run the same checks and action-1 request as
     * the login button; it returns true only when the request was sent, false after any failed
     * check or for other actions.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean ret = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                hideSoftInput();
                if(!protocolChecked) {
                    ToastUtils.show(getContext(), "请阅读并同意用户协议");
                    return false;
                }
                String account = edtPhone.getText().toString().trim();
                if(!StringUtils.isMobile(account)) {
                    ToastUtils.show(getContext(), "请输入正确手机号");
                    return false;
                }
                String verification = edtVerification.getText().toString().trim();
                if(StringUtils.isEmpty(verification)) {
                    ToastUtils.show(getContext(), "验证吗不能为空");
                    return false;
                }

                showProgress(null, false);
                String apiPath = ApiPaths.getPath(1);
                JSONObject jsonObject = RequestParams.bindParams(account, verification, null,
                        null, null, null, null, null);
                RequestManager.getInstance(getContext()).postJson(this, 1,
                        apiPath, jsonObject, this);
                ret = true;
        }
        return ret;
    }

    /**
     * The annotation is read by LoginFragment_ViewBinding, which routes clicks on these five views
     * here through its debouncing listeners.
     */
    @OnClick({R.id.txv_verification, R.id.btn_login, R.id.txv_protocol, R.id.txv_wechat_login,
            R.id.txv_alipay_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_verification:
                // A selected button means a countdown is still running, so repeat taps are ignored
                // until onFinish clears it.
                if(v.isSelected()) return;
                String phone = edtPhone.getText().toString();
                if(!StringUtils.isMobile(phone)) {
                    ToastUtils.show(getContext(), "请输入正确手机号");
                    return;
                }
                // The button is locked and the countdown starts before the request is posted, so a
                // failed SMS request still locks it for 60 seconds.
                verificationTimer.start();
                v.setSelected(true);
                String apiPath = ApiPaths.getPath(4);
                JSONObject jsonObject = RequestParams.smsParams(phone, "1001");
                RequestManager.getInstance(getContext()).postJson(this, 4,
                        apiPath, jsonObject, this);
                break;
            case R.id.btn_login:
                if(!protocolChecked) {
                    ToastUtils.show(getContext(), "请阅读并同意用户协议");
                    return;
                }
                String account = edtPhone.getText().toString().trim();
                if(!StringUtils.isMobile(account)) {
                    ToastUtils.show(getContext(), "请输入正确手机号");
                    return;
                }
                String verification = edtVerification.getText().toString().trim();
                if(StringUtils.isEmpty(verification)) {
                    ToastUtils.show(getContext(), "验证吗不能为空");
                    return;
                }

                // Same login request as in onEditorAction: the phone number and code go into
                // bindParams with every other argument null.
                showProgress(null, false);
                apiPath = ApiPaths.getPath(1);
                jsonObject = RequestParams.bindParams(account, verification, null,
                        null, null, null, null, null);
                RequestManager.getInstance(getContext()).postJson(this, 1,
                        apiPath, jsonObject, this);
                break;
            case R.id.txv_protocol:
                startModule(UserAgreementActivity.class, null);
                break;
            case R.id.txv_wechat_login:
                if(!protocolChecked) {
                    ToastUtils.show(getContext(), "请阅读并同意用户协议");
                    return;
                }
                showProgress(null, false);
                WxPayManager wxPayManager = WxPayManager.getInstance(getContext());
                if(wxPayManager.isWxAppInstalled(getContext())) {
                    wxPayManager.requestLogin();
                    // WeChat delivers its result later through the broadcast, whose handler
                    // reopens the dialog itself.
                    wechatDelayHandler.sendEmptyMessageDelayed(0, 100L);
                } else {
                    // Without the WeChat app no login request is made; the dialog is only shown
                    // for about a second before the handler closes it.
                    wechatDelayHandler.sendEmptyMessageDelayed(0, 1000L);
                }
                break;
            case R.id.txv_alipay_login:
                if(!protocolChecked) {
                    ToastUtils.show(getContext(), "请阅读并同意用户协议");
                    return;
                }
                showProgress(null, false);
                String alipayReqPath = ApiPaths.getPath(10);
                // Unlike the other calls this is a GET with no body; case 10 of onRequestSuccess
                // handles the reply.
                RequestManager.getInstance(getContext()).get(this, 10, alipayReqPath,
                        this);
                break;
        }
    }
}

/*
 * Lets a user link a phone number to an account described by the fragment arguments, then logs in
 * with it. The arguments' "result" JSON is parsed once in onActivityCreated into uniqueId,
 * bindType, avatar and nickName, which attemptLogin later sends with the phone and SMS code.
 * Tapping the code label starts a 60-second countdown and posts request 4; the login button or the
 * keyboard Send action runs attemptLogin, which posts request 1. A successful request 1 stores the
 * token and agent flag, finishes other activities and opens MainActivity, while onDestroyView
 * cancels requests, bindings and the timer.
 */
package com.quararo.administrator.gysharedwater.act.login.frg;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;

import com.example.administrator.shawbevframe.controls.ClearEditText;
import com.example.administrator.shawbevframe.controls.IntervalTimer;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.manager.AppManager;
import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.example.administrator.shawbevframe.util.SpUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.TintUtil;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.navi.MainActivity;
import com.quararo.administrator.gysharedwater.bean.UserLoginBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserLogin;
import com.quararo.administrator.gysharedwater.bean.resp.RespVerifyBind;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 *绑定手机号
 */

public class BandingPhoneFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {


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
    @BindView(R.id.radio_protocol)
    CheckBox radioProtocol;
    @BindView(R.id.txv_protocol)
    TextView txvProtocol;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, after which
     * the view fields are null and must not be touched.
     */
    Unbinder unbinder;

    /**
     * Created in onActivityCreated with a 60 000 ms span and 1 000 ms ticks, started from the code
     * label and cancelled in onDestroyView.
     */
    private VerificationTimer verificationTimer;
    /**
     * Filled from the RespVerifyBind in the arguments and passed to bindParams; without a
     * parseable "result" it stays null and bindType stays 0.
     */
    private String uniqueId;
    private int bindType;
    //头像
    private String avatar;
    //昵称
    private String nickName;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header for the status bar; onActivityCreated repeats the same call.
        StatusBarUtils.fitStatusBar(getContext(), relHead);
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("绑定手机号");
    }

    /**
     * Drives the resend countdown on the code label; the label's selected flag, set when the timer
     * starts and cleared in onFinish, is what blocks another request meanwhile.
     */
    private class VerificationTimer extends IntervalTimer {
        public VerificationTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division, e.g. 59 800 ms gives 59, formatted
            // into the verification_hint string.
            txvVerification.setText(getString(R.string.verification_hint, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            txvVerification.setSelected(false);
            txvVerification.setText("获取验证码");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching so the framework adds it; bind must come after inflation
        // because it looks the annotated views up in this tree.
        View view = inflater.inflate(R.layout.fragment_banding_phone, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relHead);
        // Tints the left icons with the edt_bg_color state list so the icon colour can change with
        // the field's state.
        Drawable phoneDrawable = TintUtil.tint(ContextCompat.getDrawable(getContext(), R.drawable.shouji), ContextCompat.getColorStateList(getContext(), R.color.edt_bg_color));
        edtPhone.setCompoundDrawablesWithIntrinsicBounds(phoneDrawable, null, null, null);
        Drawable verificationDrawable = TintUtil.tint(ContextCompat.getDrawable(getContext(), R.drawable.yanxhenma), ContextCompat.getColorStateList(getContext(), R.color.edt_bg_color));
        edtVerification.setCompoundDrawablesWithIntrinsicBounds(verificationDrawable, null, null, null);
        // Only the code field listens for editor actions; onEditorAction reacts to
        // IME_ACTION_SEND.
        edtVerification.setOnEditorActionListener(this);
        verificationTimer = new VerificationTimer(60 * 1000, 1000);
        // Arguments may be absent or lack a "result" string; then the four binding fields keep
        // their defaults and are still sent by attemptLogin.
        Bundle bundle = getArguments();
        if (null != bundle) {
            String verifyBindResult = bundle.getString("result");
            if (StringUtils.isNotEmpty(verifyBindResult)) {
                RespVerifyBind respVerifyBind = GsonHelper.getInstance().fromJson(verifyBindResult, RespVerifyBind.class);
                if (null != respVerifyBind) {
                    uniqueId = respVerifyBind.getUniqueId();
                    bindType = respVerifyBind.getBindType();
                    avatar = respVerifyBind.getAvatar();
                    nickName = respVerifyBind.getNickName();
                }
            }
        }
    }

    @Override
    @OnClick({R.id.txv_verification, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_verification:
                // A selected label means the countdown is running, so repeated taps send nothing
                // until onFinish clears it.
                if (view.isSelected()) {
                    break;
                }
                String phone = edtPhone.getText().toString();
                if (!StringUtils.isMobile(phone)) {
                    ToastUtils.show(getContext(), "请输入正确手机号");
                } else {
                    // The timer starts and the label is selected before the request is posted, and
                    // no callback here deselects it, so the label stays locked for the full 60
                    // seconds even if the send fails.
                    verificationTimer.start();
                    view.setSelected(true);
                    // request code 4: send verification code
                    String url = ApiPaths.getUrl(4);
                    JSONObject obj = RequestParams.smsParams(phone, "1001");
                    // The reply comes back to this fragment tagged with apiCode 4;
                    // onRequestSuccess has no case for it, so a success changes nothing on screen.
                    RequestManager.getInstance(getContext()).postJson(this, 4, url, obj, this);
                }
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
        }
    }

    /**
     * 进行登录
     */
    private void attemptLogin() {
        // Checks run in order: protocol agreement, phone format, then a non-empty code; the first
        // failure toasts and returns before any progress dialog or request.
        if (!radioProtocol.isChecked()) {
            ToastUtils.show(getContext(), "请阅读并同意用户协议");
            return;
        }
        String phone = edtPhone.getText().toString().trim();
        if (!StringUtils.isMobile(phone)) {
            ToastUtils.show(getContext(), "请输入正确手机号");
            return;
        }
        String code = edtVerification.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(getContext(), "验证吗不能为空");
            return;
        }
        // Dismissed again in onRequestSuccess or showToast for apiCode 1.
        showProgress(null,false);
        // request code 1: user login
        String url = ApiPaths.getUrl(1);
        // Null is passed for two bindParams arguments; bindType, uniqueId, nickName and avatar
        // come from the arguments parsed in onActivityCreated.
        JSONObject obj = RequestParams.bindParams(phone,code,null,bindType,uniqueId,nickName,avatar,null);
        RequestManager.getInstance(getContext()).postJson(this, 1, url, obj, this);

    }

    @Override
    public void onRequestSuccess(int apiCode, String json) {
        super.onRequestSuccess(apiCode, json);
        switch (apiCode) {
            case 1: {
                // Progress is dismissed whether or not parsing yields a response; a null response
                // or user keeps this screen open and nothing further happens here.
                RespUserLogin respUserLogin = GsonHelper.getInstance().fromJson(json, RespUserLogin.class);
                dismissProgress();
                if (respUserLogin != null) {
                    UserLoginBean user = respUserLogin.getUser();
                    if (null != user) {
                        // The agent flag is written only when present, so nothing is stored for it
                        // when the server omits it.
                        if (null != user.getAgentFlag()) {
                            SpUtils.putInt(getContext(), SessionKeys.getKeyName(5),
                                    user.getAgentFlag());
                        }
                        RequestManager.getInstance(getContext()).setToken(getContext(), user.getToken());
                        // Finishes every other activity first, then opens MainActivity.
                        AppManager.getInstance().finishOtherActivities(getActivity());
                        startModule(MainActivity.class, null, true);
                    }
                }

                break;
            }

        }
    }

    @Override
    protected void showToast(int apiCode, String message) {
        // For apiCode 1 the progress from attemptLogin is dismissed and the server message is
        // shown; other codes are left to the base class.
        super.showToast(apiCode, message);
        switch (apiCode) {
            case 1:
                dismissProgress();
                ToastUtils.show(getContext(), message);
                break;
        }
    }

    @Override
    public void onError(Object object, VolleyError message) {
        super.onError(object, message);
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before the views are unbound, then the
        // countdown, whose ticks write to txvVerification, is stopped.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
        verificationTimer.cancel();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only for Send, consuming it; other actions return false and get default
        // handling.
        boolean isEditAction = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                isEditAction = true;
                hideSoftInput();
                attemptLogin();
                break;
        }
        return isEditAction;
    }
}

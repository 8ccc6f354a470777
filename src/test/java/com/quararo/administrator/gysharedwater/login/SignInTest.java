/*
 * Runs the sign-in paths from the app's launch: phone and SMS code, WeChat through a hand-built
 * SDK response, Alipay, phone binding for a new WeChat account, the two agreement screens, and the
 * reply to an expired token. Each test starts with an empty saved token and the guide marked seen.
 * Success is judged by the token UserSession holds and the user the server maps it to. Counts
 * taken from host.server.calls() show which taps reached the server and which were stopped on the
 * screen.
 */
package com.quararo.administrator.gysharedwater.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.util.SpUtils;
import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveInstallActivity;
import com.quararo.administrator.gysharedwater.act.login.LoginActivity;
import com.quararo.administrator.gysharedwater.act.login.UserAgreementActivity;
import com.quararo.administrator.gysharedwater.act.navi.MainActivity;
import com.quararo.administrator.gysharedwater.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.SignInEndpoints;
import standin.start.Host;

/** Sign-in: phone login, WeChat and Alipay sign-in, phone binding, the agreements, the not-logged-in reply. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private Host host;

    @Before
    public void start() throws Exception {
        host = Host.start();
        // An empty token makes the launch start signed out.
        RequestManager.getInstance(host.app).setToken(host.app, "");
        host.guideSeen();
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void phoneLoginOpensTheMainScreenSignedIn() throws Exception {
        openLogin();
        enter("edt_phone", "13800000003");
        // Counted so the second tap during the countdown can be shown to send nothing.
        int calls = host.server.calls().size();
        host.tap("txv_verification");
        host.tap("txv_verification");   // while the countdown runs: no second SMS
        assertEquals(calls + 1, host.server.calls().size());
        enter("edt_verification", smsCode("13800000003"));
        host.tap("btn_login");

        assertTrue(host.openNext() instanceof MainActivity);
        String token = UserSession.getToken(host.app);
        // The saved token maps to AGENT's phone, user 10003. The int under SessionKeys key 5 is
        // also set to 1.
        assertEquals(10003, host.server.state().userByToken(token).get("userId").getAsLong());
        assertEquals(1, SpUtils.getInt(host.app, SessionKeys.getKeyName(5), 0));
    }

    @Test
    public void phoneLoginChecksStopTheRequest() throws Exception {
        openLogin();
        ((CheckBox) host.view("check_protocol")).setChecked(false);
        host.tap("btn_login");
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) host.view("check_protocol")).setChecked(true);
        enter("edt_phone", "1380000");
        host.tap("btn_login");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        enter("edt_phone", "13800000001");
        host.tap("btn_login");
        assertEquals("验证吗不能为空", ShadowToast.getTextOfLatestToast());
        // None of the three refusals sent a login call.
        assertTrue(host.server.calls().stream().noneMatch(c -> c.get("n").getAsInt() == 1));

        // a wrong code, sent from the keyboard's "send": the server refuses it, the screen stays
        host.tap("txv_verification");
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        enter("edt_verification", "000000".equals(smsCode("13800000001")) ? "111111" : "000000");
        ((TextView) host.view("edt_verification")).onEditorAction(EditorInfo.IME_ACTION_SEND);
        host.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(host.current().isFinishing());
        assertEquals(1, host.windows().size());
        // A refused code saves no token.
        assertEquals("", UserSession.getToken(host.app));
    }

    @Test
    public void weChatSignInOfABoundAccountOpensTheMainScreen() throws Exception {
        openLogin();
        host.tap("txv_wechat_login");
        // With no reply from WeChat, a second of idle time leaves only the login window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, host.windows().size());

        // -2 is the WeChat SDK's user-cancel code.
        weChatAnswers(-2, null);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        // A real auth code the server's sign-in endpoints accept for an already bound account.
        weChatAnswers(0, SignInEndpoints.authCode(host.server.state(), 0, "oWx3f8kZhangXiaoMing"));

        assertTrue(host.openNext() instanceof MainActivity);
        assertEquals(10001, host.server.state().userByToken(UserSession.getToken(host.app)).get("userId").getAsLong());
    }

    @Test
    public void alipaySignInShowsNotSignedInAndClosesTheProgress() throws Exception {
        openLogin();
        // The Alipay flow ends as cancelled, and the login window is the only one left.
        host.tap("txv_alipay_login");
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.windows().size());

        // With the server stopped, the request fails. Some toast is shown, the progress window
        // closes and no token is saved.
        host.server.stop();
        ShadowToast.reset();
        host.tap("txv_alipay_login");
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertEquals(1, host.windows().size());
        assertEquals("", UserSession.getToken(host.app));
    }

    @Test
    public void weChatSignInOfANewAccountBindsAPhone() throws Exception {
        openLogin();
        // An unbound account's code leads to the phone-binding screen instead of the main screen.
        weChatAnswers(0, SignInEndpoints.authCode(host.server.state(), 0, "oWx9c2mLiuFang"));
        assertEquals("绑定手机号", host.text("txv_head_title"));

        enter("edt_phone", "13900000009");
        host.tap("txv_verification");
        enter("edt_verification", smsCode("13900000009"));
        int calls = host.server.calls().size();
        ((TextView) host.view("edt_verification")).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, host.server.calls().size());
        host.tap("radio_protocol");
        ((TextView) host.view("edt_verification")).onEditorAction(EditorInfo.IME_ACTION_SEND);
        host.settle();

        assertTrue(host.openNext() instanceof MainActivity);
        JsonObject user = host.server.state().userByToken(UserSession.getToken(host.app));
        assertEquals("13900000009", user.get("phone").getAsString());
        // The new user takes its phone from the binding form and its nickname from the third-party
        // account. The thirdAccounts row is linked to the same userId.
        assertEquals("刘芳", user.get("nickName").getAsString());
        assertEquals(user.get("userId"), host.server.state().rows("thirdAccounts",
                a -> "oWx9c2mLiuFang".equals(a.get("uniqueId").getAsString())).get(0).get("userId"));
    }

    @Test
    public void agreementsOpenFromTheLoginAndTheInstallReservation() throws Exception {
        openLogin();
        host.tap("txv_protocol");
        assertTrue(host.openNext() instanceof UserAgreementActivity);
        assertEquals("用户注册协议", host.text("txv_head_title"));
        assertTrue(host.texts().contains(host.app.getString(R.string.register_agreement_title1)));

        // The lease agreement is reached after sign-in, from the main screen's install button.
        host.signIn("13800000001");
        host.launch();
        host.tap("btn_apply_install");
        assertTrue(host.openNext() instanceof ReserveInstallActivity);
        host.tap("txv_protocol");
        assertTrue(host.openNext() instanceof UserAgreementActivity);
        assertEquals("净水器租赁协议", host.text("txv_head_title"));
        assertTrue(host.texts().contains(host.app.getString(R.string.lease_agreement_title1)));
    }

    @Test
    public void notLoggedInReplyLeadsToLoginOrExit() throws Exception {
        // A token the server does not know, so its replies say not logged in.
        RequestManager.getInstance(host.app).setToken(host.app, "expired");
        host.launch();
        assertEquals("登录已失效，请重新登录", host.text("txv_text"));
        int text = host.app.getResources().getIdentifier("txv_text", "id", host.app.getPackageName());
        assertEquals(1, host.windows().stream().filter(w -> w.findViewById(text) != null).count());  // one prompt for the replies' -1s
        // The right button leads to the login screen and clears the saved token.
        host.tap("btn_right");
        assertTrue(host.openNext() instanceof LoginActivity);
        assertEquals("", UserSession.getToken(host.app));

        RequestManager.getInstance(host.app).setToken(host.app, "expired");
        Activity main = host.launch();
        // The left button also clears the token, and finishes the main screen.
        host.tap("btn_left");
        assertEquals("", UserSession.getToken(host.app));
        assertTrue(main.isFinishing());

        host.signIn("13800000001");   // a screen that asks nothing when it shows: its restored prompt still answers
        host.launch();
        if (host.texts().contains("公告")) host.tap("txv_confirm");
        host.tap("txv_navi", "客服");
        host.tap("txv_service_feature", "意见反馈");
        host.openNext();
        // The token goes stale only after the feedback screen is open, so the submit is what gets
        // the not-logged-in reply.
        RequestManager.getInstance(host.app).setToken(host.app, "expired");
        enter("edt_feedback", "希望增加夜间客服");
        host.tap("btn_submit");
        host.controller().recreate();   // e.g. turned
        host.settle();
        // After recreation, the prompt's right button still opens the login screen.
        host.tap("btn_right");
        assertTrue(host.openNext() instanceof LoginActivity);
    }

    /** From the start: the main screen's login button opens the login screen. */
    private void openLogin() throws Exception {
        host.launch();
        host.tap("btn_login");
        assertTrue(host.openNext() instanceof LoginActivity);
    }

    private void enter(String idName, String text) {
        ((TextView) host.view(idName)).setText(text);
    }

    /** The SMS the server sent to the phone, as the person reads it. */
    private String smsCode(String phone) {
        return host.server.state().doc("smsCodes").getAsJsonObject(phone).get("code").getAsString();
    }

    /**
     * The WeChat app's part: it answers the sign-in request by starting the app's WXEntryActivity over the
     * paused login screen with the SDK's message extras (the response's own bundle, WeChat's token, the
     * content's checksum by the SDK); the activity hands the result on and finishes, the login screen resumes.
     */
    private void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // These extras mimic what the WeChat app sends. The checksum is computed with the SDK's
        // own helper over the content, SDK version and package, the same three values placed in
        // the intent.
        String content = "weixin://sendresp?appid=", wechat = "com.tencent.mm";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent().setClassName(host.app, WXEntryActivity.class.getName()).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, wechat));
        // The login screen is paused, as if WeChat were in front.
        host.controller().pause();
        // setup runs the entry activity through create and resume; it hands the response on and
        // finishes at once.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        assertTrue(entry.get().isFinishing());
        host.controller().resume();
        // The finished entry activity is torn down before settle runs the login screen's
        // follow-up.
        entry.pause().stop().destroy();
        host.settle();
    }
}

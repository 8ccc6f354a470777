// Stand-in for the app's backend: sign-in (SMS code, login or register by phone, WeChat/Alipay sign-in and binding).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.bean.UserLoginBean;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespAlipayLogin;
import com.quararo.administrator.gysharedwater.bean.resp.RespThirdUser;
import com.quararo.administrator.gysharedwater.bean.resp.RespVerifyBind;

import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

/**
 * Endpoints 1, 4, 8, 9, 10; data: thirdAccounts.json (WeChat / Alipay accounts: bindType 0 WeChat, 2 Alipay,
 * uniqueId, nickName, avatar, and userId once bound to a phone). State kept: the document "smsCodes" (phone ->
 * {code, templateCode}, the last code sent to that phone, also written to the server's log, System.out) and
 * "authCodes" (an OAuth code -> {bindType, uniqueId}, issued only by authCode, WeChat's and Alipay's part).
 */
public final class SignInEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The reply of 1: RespUserLogin's user, with the envelope every reply carries. */
    private static class LoginReply extends BaseResp {
        UserLoginBean user;
    }

    private SignInEndpoints() {
    }

    static void register(StandInServer server) {
        // 4 发送短信验证码: a new 6-digit code for the phone, kept and written to the log
        server.on(4, BaseResp.class, c -> {
            String phone = mobile(c);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JsonObject sms = new JsonObject();
            sms.addProperty("code", code);
            sms.add("templateCode", c.body.get("templateCode"));
            c.state.doc("smsCodes").add(phone, sms);
            System.out.println("stand-in server: SMS to " + phone + " (template " + sms.get("templateCode") + "): " + code);
            return new JsonObject();
        });
        // 1 登录/注册: checks the code, finds or creates the user, binds a third-party account when given
        server.on(1, LoginReply.class, c -> {
            String phone = mobile(c);
            JsonObject sms = c.state.doc("smsCodes").getAsJsonObject(phone);
            if (sms == null || !c.has("smsCode") || !sms.get("code").getAsString().equals(c.body.get("smsCode").getAsString())) {
                throw new StandInServer.Fail(1, "验证码错误");
            }
            c.state.doc("smsCodes").remove(phone);
            JsonObject user = c.state.user(phone);
            if (user == null) user = register(c, phone);
            if (c.has("uniqueId")) {
                JsonObject account = account(c, c.body.get("uniqueId").getAsString(), c.intArg("bindType", 0));
                account.add("userId", user.get("userId"));
            }
            JsonObject login = new JsonObject();
            login.addProperty("token", c.state.login(phone));
            for (String key : new String[]{"agentFlag", "avatar", "nickName", "roleType"}) login.add(key, user.get(key));
            JsonObject o = new JsonObject();
            o.add("user", login);
            return o;
        });
        // 8 第三方授权码换取第三方账号
        server.on(8, RespThirdUser.class, c -> {
            JsonObject issued = c.has("authCode") ? c.state.doc("authCodes").getAsJsonObject(c.body.get("authCode").getAsString()) : null;
            if (issued == null || issued.get("bindType").getAsInt() != c.intArg("bindType", 0)) {
                throw new StandInServer.Fail(1, "授权失败");
            }
            c.state.doc("authCodes").remove(c.body.get("authCode").getAsString());
            return account(c, issued.get("uniqueId").getAsString(), issued.get("bindType").getAsInt()).deepCopy();
        });
        // 9 第三方账号是否已绑定手机: the bound user's token, else an empty token
        server.on(9, RespVerifyBind.class, c -> {
            JsonObject o = account(c, c.has("uniqueId") ? c.body.get("uniqueId").getAsString() : "", c.intArg("bindType", 0)).deepCopy();
            JsonObject user = o.has("userId") ? c.state.find("users", "userId", o.get("userId").getAsLong()) : null;
            o.addProperty("token", user == null ? "" : c.state.login(user.get("phone").getAsString()));
            return o;
        });
        // 10 支付宝登录授权参数
        server.on(10, RespAlipayLogin.class, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("alipayLogin", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get"
                    + "&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT"
                    + "&target_id=" + UUID.randomUUID().toString().replace("-", ""));
            return o;
        });
    }

    /**
     * WeChat's or Alipay's part, for a test: the person authorises the app in the WeChat / Alipay app signed in
     * as the third-party account uniqueId (bindType 0 WeChat, 2 Alipay); gives the one-time code that app hands back.
     */
    public static String authCode(State state, int bindType, String uniqueId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        JsonObject issued = new JsonObject();
        issued.addProperty("bindType", bindType);
        issued.addProperty("uniqueId", uniqueId);
        state.doc("authCodes").add(code, issued);
        return code;
    }

    private static String mobile(StandInServer.Call c) {
        String phone = c.has("phone") ? c.body.get("phone").getAsString() : "";
        if (!phone.matches("1\\d{10}")) throw new StandInServer.Fail(1, "手机号格式不正确");
        return phone;
    }

    private static JsonObject account(StandInServer.Call c, String uniqueId, int bindType) {
        List<JsonObject> found = c.state.rows("thirdAccounts", a -> uniqueId.equals(a.get("uniqueId").getAsString())
                && a.get("bindType").getAsInt() == bindType);
        if (found.isEmpty()) throw new StandInServer.Fail(1, "第三方账号不存在");
        return found.get(0);
    }

    /** A new user for the phone, with the third-party nickname and avatar when the login brings them. */
    private static JsonObject register(StandInServer.Call c, String phone) {
        long userId = 10000;
        for (JsonElement e : c.state.table("users")) userId = Math.max(userId, State.num(e.getAsJsonObject(), "userId"));
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId + 1);
        user.addProperty("phone", phone);
        user.addProperty("nickName", c.has("nickName") ? c.body.get("nickName").getAsString() : phone);
        user.addProperty("avatar", c.has("avatar") ? c.body.get("avatar").getAsString() : "");
        user.addProperty("roleType", 0);
        user.addProperty("agentFlag", 0);
        user.addProperty("sourceUserId", 1122);
        user.addProperty("status", 0);
        user.addProperty("registerTime", System.currentTimeMillis());
        JsonObject account = new JsonObject();
        for (String key : new String[]{"cash", "freezeCash", "integral", "remarketing", "status", "arrears"}) account.addProperty(key, 0);
        user.add("account", account);
        c.state.table("users").add(user);
        return user;
    }
}

// Stand-in for the app's backend: the user's profile, SMS code checks, team, share link, messages, announcements, feedback.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespMyQrCodeShare;
import com.quararo.administrator.gysharedwater.bean.resp.RespNewsNotice;
import com.quararo.administrator.gysharedwater.bean.resp.RespSystemNews;
import com.quararo.administrator.gysharedwater.bean.resp.RespTeamMember;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserInfo;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints 3, 6, 38, 40, 41, 42, 43, 67, 69; data: users.json (the profile; sourceUserId is the recommender,
 * 1122 the default one, so a user's team is the users whose sourceUserId is theirs; payPassword),
 * thirdAccounts.json (a WeChat (bindType 0) or Alipay (2) account bound to a user has its userId),
 * messages.json (status 0 unread, 1 read, -1 deleted), news.json (announcements), share.json (registerUrl,
 * the share link without the user id). State kept: "smsVerified" (phone -> the templateCode of the last code
 * 3 accepted for it; 43 spends it when it changes the phone (1002 for the old, 1003 for the new) or sets the
 * pay password (1004)), the table "feedback" {userId, msg, createTime}.
 */
final class ProfileEndpoints {

    private static final long DEFAULT_RECOMMENDER = 1122;

    private ProfileEndpoints() {
    }

    static void register(StandInServer server) {
        // 3 校验短信验证码: the last code sent to the phone for this template
        server.on(3, BaseResp.class, c -> {
            String phone = str(c, "phone"), template = str(c, "templateCode");
            JsonObject sms = c.state.doc("smsCodes").getAsJsonObject(phone);
            if (sms == null || !template.equals(sms.get("templateCode").getAsString())
                    || !sms.get("code").getAsString().equals(str(c, "smsCode"))) {
                throw new StandInServer.Fail(1, "验证码错误");
            }
            c.state.doc("smsCodes").remove(phone);
            c.state.doc("smsVerified").addProperty(phone, template);
            return new JsonObject();
        });
        // 42 用户资料
        server.on(42, RespUserInfo.class, c -> {
            JsonObject user = c.user();
            JsonObject data = new JsonObject();
            for (String key : new String[]{"agentFlag", "avatar", "nickName", "phone", "sourceUserId"}) data.add(key, user.get(key));
            data.addProperty("weixinBind", bound(c, 0) ? 1 : 0);
            data.addProperty("alipayBind", bound(c, 2) ? 1 : 0);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        // 43 修改用户资料: op 0 avatar, 1 nickName, 2 phone, 3 recommender, 4/5 bind WeChat/Alipay, 6 pay password
        server.on(43, BaseResp.class, c -> {
            JsonObject user = c.user();
            String msg;
            switch (c.intArg("op", -1)) {
                case 0:
                    if (str(c, "avatar").isEmpty()) throw new StandInServer.Fail(1, "请上传头像");
                    user.addProperty("avatar", Uploads.fileHttp() + str(c, "avatar"));
                    msg = "头像已修改";
                    break;
                case 1:
                    if (str(c, "nickName").isEmpty()) throw new StandInServer.Fail(1, "昵称不能为空");
                    user.addProperty("nickName", str(c, "nickName"));
                    msg = "昵称已修改";
                    break;
                case 2: {
                    String phone = str(c, "phone");
                    if (!phone.matches("1\\d{10}")) throw new StandInServer.Fail(1, "手机号格式不正确");
                    if (c.state.user(phone) != null) throw new StandInServer.Fail(1, "该手机号已被使用");
                    String old = user.get("phone").getAsString();
                    verified(c, old, "1002");
                    verified(c, phone, "1003");
                    user.addProperty("phone", phone);
                    msg = "手机号已修改";
                    break;
                }
                case 3: {
                    if (State.num(user, "sourceUserId") != DEFAULT_RECOMMENDER) throw new StandInServer.Fail(1, "推荐人已设置");
                    long id = c.has("sourceUserId") ? c.body.get("sourceUserId").getAsLong() : 0;
                    if (id == c.userId() || c.state.find("users", "userId", id) == null) throw new StandInServer.Fail(1, "推荐人不存在");
                    user.addProperty("sourceUserId", id);
                    msg = "推荐人已设置";
                    break;
                }
                case 4:
                case 5: {
                    int bindType = c.intArg("op", 4) == 4 ? 0 : 2;
                    String uniqueId = str(c, "uniqueId");
                    List<JsonObject> accounts = c.state.rows("thirdAccounts", a -> uniqueId.equals(a.get("uniqueId").getAsString())
                            && State.num(a, "bindType") == bindType);
                    if (accounts.isEmpty()) throw new StandInServer.Fail(1, "第三方账号不存在");
                    JsonObject account = accounts.get(0);
                    if (account.has("userId") && State.num(account, "userId") != c.userId()) throw new StandInServer.Fail(1, "该账号已绑定其他用户");
                    account.add("userId", user.get("userId"));
                    msg = bindType == 0 ? "微信已绑定" : "支付宝已绑定";
                    break;
                }
                case 6:
                    if (str(c, "payPwd").isEmpty()) throw new StandInServer.Fail(1, "请输入支付密码");
                    if (!user.get("phone").getAsString().equals(str(c, "phone"))) throw new StandInServer.Fail(1, "手机号不一致");
                    verified(c, str(c, "phone"), "1004");
                    user.addProperty("payPassword", str(c, "payPwd"));
                    msg = "支付密码设置成功";
                    break;
                default:
                    throw new StandInServer.Fail(1, "不支持的操作");
            }
            JsonObject o = new JsonObject();
            o.addProperty("msg", msg);
            return o;
        });
        // 38 我的团队: the users I recommended, newest first
        server.on(38, RespTeamMember.class, c -> {
            long me = c.userId();
            List<JsonObject> team = c.state.rows("users", u -> State.num(u, "sourceUserId") == me);
            team.sort(Comparator.comparingLong(u -> -State.num(u, "registerTime")));
            JsonObject o = c.page(team, 10);
            JsonArray list = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("list")) {
                JsonObject u = e.getAsJsonObject(), m = new JsonObject();
                for (String key : new String[]{"userId", "nickName", "avatar"}) m.add(key, u.get(key));
                m.add("createTime", u.get("registerTime"));
                list.add(m);
            }
            o.add("list", list);
            o.addProperty("teamNum", team.size());
            return o;
        });
        // 69 我的分享二维码: the register link that names me as the recommender
        server.on(69, RespMyQrCodeShare.class, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("qrCode", c.state.doc("share").get("registerUrl").getAsString() + c.userId());
            return o;
        });
        // 40 消息列表: mine, not deleted, newest first; msgType and status filter when given
        server.on(40, RespNewsNotice.class, c -> {
            long me = c.userId();
            List<JsonObject> rows = c.state.rows("messages", m -> State.num(m, "userId") == me && State.num(m, "status") != -1
                    && (!c.has("msgType") || State.num(m, "msgType") == c.intArg("msgType", 0))
                    && (!c.has("status") || State.num(m, "status") == c.intArg("status", 0)));
            rows.sort(Comparator.comparingLong(m -> -State.num(m, "createTime")));
            return c.page(rows, 10);
        });
        // 41 消息状态: messageIds (comma list) of mine to status -1 (deleted) or 1 (read)
        server.on(41, BaseResp.class, c -> {
            int status = c.intArg("status", 0);
            if (status != -1 && status != 1) throw new StandInServer.Fail(1, "不支持的状态");
            List<String> ids = Arrays.asList(str(c, "messageIds").split(","));
            List<JsonObject> rows = c.state.rows("messages", m -> State.num(m, "userId") == c.userId()
                    && State.num(m, "status") != -1 && ids.contains(m.get("messageId").getAsString()));
            if (rows.isEmpty() || rows.size() != ids.size()) throw new StandInServer.Fail(1, "消息不存在");
            for (JsonObject m : rows) {
                m.addProperty("status", status);
                if (status == 1) m.addProperty("readTime", System.currentTimeMillis());
            }
            return new JsonObject();
        });
        // 67 系统公告: newest first, under dataList; no login needed
        server.on(67, RespSystemNews.class, c -> {
            List<JsonObject> rows = c.state.rows("news", n -> true);
            rows.sort(Comparator.comparingLong(n -> -State.num(n, "time")));
            JsonObject o = c.page(rows, 10);
            o.add("dataList", o.remove("list"));
            return o;
        });
        // 6 意见反馈
        server.on(6, BaseResp.class, c -> {
            if (str(c, "msg").isEmpty()) throw new StandInServer.Fail(1, "请输入反馈内容");
            JsonObject row = new JsonObject();
            row.add("userId", c.user().get("userId"));
            row.addProperty("msg", str(c, "msg"));
            row.addProperty("createTime", System.currentTimeMillis());
            c.state.table("feedback").add(row);
            JsonObject o = new JsonObject();
            o.addProperty("msg", "感谢您的反馈");
            return o;
        });
    }

    /** Whether a third-party account of bindType (0 WeChat, 2 Alipay) is bound to the caller. */
    private static boolean bound(StandInServer.Call c, int bindType) {
        return !c.state.rows("thirdAccounts", a -> State.num(a, "bindType") == bindType
                && State.num(a, "userId") == c.userId()).isEmpty();
    }

    /** Spends the check of 3 for the phone with this template; Fail when there was none. */
    private static void verified(StandInServer.Call c, String phone, String template) {
        JsonObject verified = c.state.doc("smsVerified");
        if (!verified.has(phone) || !template.equals(verified.get(phone).getAsString())) {
            throw new StandInServer.Fail(1, "请先验证手机号");
        }
        verified.remove(phone);
    }

    private static String str(StandInServer.Call c, String key) {
        return c.has(key) ? c.body.get(key).getAsString().trim() : "";
    }
}

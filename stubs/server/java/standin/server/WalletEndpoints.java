// Stand-in for the app's backend: the wallet (balances, recharge, withdraw, transfer, integral, statements) and becoming a partner.
package standin.server;

import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespAccountBalance;
import com.quararo.administrator.gysharedwater.bean.resp.RespAccountTransfer;
import com.quararo.administrator.gysharedwater.bean.resp.RespAgentStatu;
import com.quararo.administrator.gysharedwater.bean.resp.RespProcuratorQuery;
import com.quararo.administrator.gysharedwater.bean.resp.RespRecharge;
import com.quararo.administrator.gysharedwater.bean.resp.RespTransactionRecord;

import java.util.Comparator;
import java.util.List;

/**
 * Endpoints 33-37, 73, 79-81; data: users.json (each user's account {cash, freezeCash, integral, remarketing,
 * arrears} and payPassword), transactions.json (the statement lines, see State.changeAccount), wallet.json
 * (the partner fee). Money is in yuan, except 35's money, which WithdrawActivity sends in fen.
 * Recharges (34) and partner fees by WeChat (4) or Alipay (5) become rows of the table "payOrders"
 * {orderNum, userId, biz (recharge / agent), money, method, status 0 unpaid / 1 paid}: WeChat Pay and Alipay
 * are not here, so they stay unpaid until a test calls {@link #paid}; nothing the app sends can pay them.
 */
public final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(StandInServer server) {
        // 33 账户余额 (type 0 wallet, 3 re-consumption, 5 before paying: the same account) and whether a pay password is set
        server.on(33, RespAccountBalance.class, c -> {
            JsonObject o = c.user().getAsJsonObject("account").deepCopy();
            o.addProperty("payPwd", c.user().has("payPassword") && !c.user().get("payPassword").isJsonNull() ? 1 : 0);
            return o;
        });
        // 34 充值: an unpaid order and what the app hands to WeChat (method 4) or Alipay (5)
        server.on(34, RespRecharge.class, c -> payRequest(c, "recharge", c.body.get("money").getAsDouble(), c.intArg("method", 0)));
        // 35 提现: money in fen, to the bound WeChat (4) or Alipay (5) account, with the pay password
        server.on(35, BaseResp.class, c -> {
            int method = c.intArg("method", 0);
            if (method != 4 && method != 5) throw new StandInServer.Fail(1, "不支持的提现方式");
            double yuan = Double.parseDouble(c.body.get("money").getAsString()) / 100;
            if (yuan <= 0) throw new StandInServer.Fail(1, "请输入提现金额");
            c.state.payByBalance(c.user(), 1, yuan, str(c, "payPwd"), method == 4 ? "提现到微信" : "提现到支付宝");
            return new JsonObject();
        });
        // 36 余额转积分 (op 4): cash out of the wallet, the same amount into integral
        server.on(36, BaseResp.class, c -> {
            if (c.intArg("op", 0) != 4) throw new StandInServer.Fail(1, "不支持的操作");
            double money = Double.parseDouble(c.body.get("money").getAsString());
            if (money <= 0) throw new StandInServer.Fail(1, "请输入转入金额");
            c.state.payByBalance(c.user(), 1, money, str(c, "payPwd"), "余额转入积分");
            c.state.changeAccount(c.user(), 4, money, "余额转入");
            return new JsonObject();
        });
        // 37 交易记录: the user's lines, newest first, by account (changeAccount, -1 all), logType and time
        // [timeStart, timeEnd); sum0 / sum1 total the expense / income lines of the account and time
        server.on(37, RespTransactionRecord.class, c -> {
            long me = c.userId();
            int account = c.intArg("changeAccount", -1);
            long from = c.has("timeStart") ? c.body.get("timeStart").getAsLong() : Long.MIN_VALUE;
            long to = c.has("timeEnd") ? c.body.get("timeEnd").getAsLong() : Long.MAX_VALUE;
            List<JsonObject> lines = c.state.rows("transactions", t -> State.num(t, "userId") == me
                    && (account == -1 || State.num(t, "changeAccount") == account)
                    && State.num(t, "createTime") >= from && State.num(t, "createTime") < to);
            lines.sort(Comparator.comparingLong((JsonObject t) -> State.num(t, "createTime")).reversed());
            double[] sums = new double[2];
            for (JsonObject t : lines) sums[(int) State.num(t, "logType")] += t.get("changeQuantity").getAsDouble();
            if (c.has("logType")) lines.removeIf(t -> State.num(t, "logType") != c.intArg("logType", 0));
            JsonObject o = c.page(lines, 10);
            o.addProperty("sum0", Math.round(sums[0] * 100) / 100.0);
            o.addProperty("sum1", Math.round(sums[1] * 100) / 100.0);
            return o;
        });
        // 73 转账: cash to the user whose userId and phone match; a missing or wrong pay password is errCode 10 / 11
        server.on(73, RespAccountTransfer.class, c -> {
            JsonObject me = c.user();
            JsonObject to = c.state.find("users", "userId", Long.parseLong(c.body.get("userId").getAsString()));
            if (to == null || !to.get("phone").getAsString().equals(str(c, "phone"))) {
                throw new StandInServer.Fail(1, "对方账户ID与手机号码不符");
            }
            if (to == me) throw new StandInServer.Fail(1, "不能转账给自己");
            double money = Double.parseDouble(c.body.get("money").getAsString());
            if (money <= 0 || money % 100 != 0) throw new StandInServer.Fail(1, "请输入整百金额");
            JsonObject o = new JsonObject();
            try {
                c.state.checkPayPassword(me, str(c, "payPassword"));
            } catch (StandInServer.Fail f) {
                o.addProperty("errCode", f.code);
                return o;
            }
            c.state.changeAccount(me, 1, -money, "转账给" + to.get("nickName").getAsString());
            c.state.changeAccount(to, 1, money, me.get("nickName").getAsString() + "转入");
            return o;
        });
        // 79 合伙人状态
        server.on(79, RespAgentStatu.class, c -> {
            JsonObject data = new JsonObject();
            data.add("agentFlag", c.user().get("agentFlag"));
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        // 80 合伙人费用: price, of which deposit and margin
        server.on(80, RespProcuratorQuery.class, c -> {
            c.user();
            JsonObject o = new JsonObject();
            o.add("data", c.state.doc("wallet").getAsJsonObject("agentFee"));
            return o;
        });
        // 81 成为合伙人: the fee (the server's own price) from the wallet with the pay password (payMethod 1),
        // or an unpaid order for WeChat (4) / Alipay (5)
        server.on(81, RespRecharge.class, c -> {
            JsonObject me = c.user();
            if (State.num(me, "agentFlag") == 1) throw new StandInServer.Fail(1, "您已是合伙人");
            double price = c.state.doc("wallet").getAsJsonObject("agentFee").get("price").getAsDouble();
            int method = Integer.parseInt(str(c, "payMethod"));
            if (method != 1) return payRequest(c, "agent", price, method);
            c.state.payByBalance(me, 1, price, str(c, "payPwd"), "成为合伙人");
            me.addProperty("agentFlag", 1);
            return new JsonObject();
        });
    }

    private static String str(StandInServer.Call c, String key) {
        return c.has(key) ? c.body.get(key).getAsString() : null;
    }

    /** An unpaid order of the business and what the app hands to WeChat (4, weixinRequest) or Alipay (5, alipayRequest). */
    private static JsonObject payRequest(StandInServer.Call c, String biz, double money, int method) {
        long me = c.userId();
        if (method != 4 && method != 5) throw new StandInServer.Fail(1, "不支持的支付方式");
        if (money <= 0) throw new StandInServer.Fail(1, "请输入充值金额");
        String orderNum = "P" + System.currentTimeMillis() + c.state.table("payOrders").size();
        JsonObject order = new JsonObject();
        order.addProperty("orderNum", orderNum);
        order.addProperty("userId", me);
        order.addProperty("biz", biz);
        order.addProperty("money", money);
        order.addProperty("method", method);
        order.addProperty("status", 0);
        c.state.table("payOrders").add(order);
        JsonObject o = new JsonObject();
        if (method == 5) {
            o.addProperty("alipayRequest", "out_trade_no=" + orderNum + "&total_amount=" + money + "&subject=" + biz);
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("prepayid", orderNum);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.add("weixinRequest", wx);
        }
        return o;
    }

    /**
     * The payment service's notice that the order was paid, which only a test gives: a recharge credits the
     * wallet (and settles arrears from it), a partner fee makes the user a partner. Gives the order.
     */
    public static JsonObject paid(State state, String orderNum) {
        JsonObject order = state.rows("payOrders", o -> orderNum.equals(o.get("orderNum").getAsString())).get(0);
        if (State.num(order, "status") == 1) return order;
        order.addProperty("status", 1);
        JsonObject user = state.find("users", "userId", State.num(order, "userId"));
        double money = order.get("money").getAsDouble();
        if ("recharge".equals(order.get("biz").getAsString())) {
            double over = state.changeAccount(user, 1, money, State.num(order, "method") == 4 ? "微信充值" : "支付宝充值");
            JsonObject account = user.getAsJsonObject("account");
            double arrears = account.get("arrears").getAsDouble();
            if (arrears > 0 && over > 0) {
                double settled = Math.min(arrears, over);
                state.changeAccount(user, 1, -settled, "缴纳欠费");
                account.addProperty("arrears", Math.round((arrears - settled) * 100) / 100.0);
            }
        } else {
            user.addProperty("agentFlag", 1);
        }
        return order;
    }
}

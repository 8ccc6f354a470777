// Stand-in for the app's backend: the user's own summary (unread messages, user centre, arrears).
package standin.server;

import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserArrears;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserCenter;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserUnRead;

/**
 * Endpoints 39, 70, 71; data: users.json (with each user's account), messages.json, service.json; the
 * order counts come from the tables mallOrders and reserveOrders.
 */
final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(StandInServer server) {
        // 39 未读消息数量
        server.on(39, RespUserUnRead.class, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("msgUnreadNum", unread(c));
            return o;
        });
        // 70 个人中心: the user, the account, unread messages, mall orders by status, staff's open service orders
        server.on(70, RespUserCenter.class, c -> {
            JsonObject data = c.user().deepCopy();
            long me = c.userId();
            data.addProperty("unreadMsgNum", unread(c));
            data.add("commonProblemUrl", c.state.doc("service").get("commonProblemUrl"));
            JsonObject mallOrder = new JsonObject();
            String[] byStatus = {"waitPay", "waitShip", "waitReceipt", "waitEvaluate"};
            for (int s = 0; s < byStatus.length; s++) {
                int status = s;
                mallOrder.addProperty(byStatus[s], c.state.rows("mallOrders",
                        o -> State.num(o, "userId") == me && State.num(o, "status") == status).size());
            }
            data.add("mallOrder", mallOrder);
            data.addProperty("waitShipProcess", c.state.rows("reserveOrders", o -> State.num(o, "personnelId") == me
                    && (State.num(o, "status") == 20 || State.num(o, "status") == 21)).size());
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        // 71 欠费: the account's arrears; 0 when logged out (the main screen asks on every start)
        server.on(71, RespUserArrears.class, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("amount", c.user == null ? 0 : c.user.getAsJsonObject("account").get("arrears").getAsDouble());
            return o;
        });
    }

    private static int unread(StandInServer.Call c) {
        long me = c.userId();
        return c.state.rows("messages", m -> State.num(m, "userId") == me && State.num(m, "status") == 0).size();
    }
}

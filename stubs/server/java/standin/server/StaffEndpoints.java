// Stand-in for the app's backend: the service staff's side of reservations (bind a device, handle an order, returns).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrderSimple;
import com.quararo.administrator.gysharedwater.bean.resp.RespRetrunDeviceDetail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Endpoints 55, 56, 74 and the staff's side of 14 (a device's recovery) and 19 (the work record tabs), on
 * the table reserveOrders (each order names its userId, the assigned staff's personnelId, ordersType 0-4,
 * status, modelId, userDeviceId; see ReserveEndpoints). staffOrders.json holds the orders already
 * assigned to the staff user at the start; they join reserveOrders when the server starts. A staff user
 * (roleType 1) handles the orders assigned to them: 56 takes status 20/21 to 22 (the user confirms with
 * 21); on an install order it binds the scanned IMEI and creates the user's device. A user binds the device
 * of their own paid install order (status 2) with 55 and 56 too, which takes it to 4.
 */
final class StaffEndpoints {

    private StaffEndpoints() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        for (JsonElement o : state.table("staffOrders")) state.table("reserveOrders").add(o);
        // 55 安装工单信息: the install order assigned to me, or my own (添加设备), to prefill the bind form
        server.on(55, RespReserveOrderSimple.class, c -> {
            JsonObject order = paidInstall(c);
            if (order == null) order = assigned(c);
            JsonObject d = order.deepCopy();
            d.add("installTime", order.get("reserveTime"));
            d.addProperty("usePccName", pcc(c.state, State.num(order, "useCounty")));
            return data(d);
        });
        // 56 处理工单: 20/21 -> 22; an install order binds the IMEI and creates the device. The user's own
        // paid install order (添加设备, SelectOrderNoActivity's list) binds it too: 2 -> 4, installed
        server.on(56, BaseResp.class, c -> {
            JsonObject paid = paidInstall(c);
            if (paid != null) {
                paid.add("userDeviceId", bind(c, paid).get("userDeviceId"));
                paid.addProperty("status", 4);
                paid.addProperty("dealTime", System.currentTimeMillis());
                JsonObject o = new JsonObject();
                o.addProperty("msg", "设备绑定成功");
                return o;
            }
            JsonObject own = c.has("orderId") ? c.state.find("reserveOrders", "orderId", c.body.get("orderId").getAsLong()) : null;
            boolean mine = own != null && !own.has("personnelId") && State.num(own, "userId") == c.userId();
            JsonObject order = mine ? own : assigned(c);     // the user's own order without staff (ReserveRecord's 处理完成)
            long status = State.num(order, "status");
            if (status != 20 && status != 21) throw new StandInServer.Fail(10, "该工单不是待处理状态");
            if (!mine && State.num(order, "ordersType") == 0) order.add("userDeviceId", bind(c, order).get("userDeviceId"));
            order.addProperty("status", 22);
            order.addProperty("dealTime", System.currentTimeMillis());
            JsonObject o = new JsonObject();
            o.addProperty("msg", State.num(order, "ordersType") == 0 ? "设备绑定成功，等待用户确认" : "工单已处理，等待用户确认");
            return o;
        });
        // 74 退机信息: a device (by IMEI, for a new return) or a return order (by orderId)
        server.on(74, RespRetrunDeviceDetail.class, c -> {
            c.user();
            JsonObject d = new JsonObject();
            JsonObject device;
            if (c.has("orderId")) {
                JsonObject order = c.state.find("reserveOrders", "orderId", c.body.get("orderId").getAsLong());
                if (order == null || State.num(order, "ordersType") != 4) throw new StandInServer.Fail(11, "退机单不存在");
                device = c.state.find("devices", "userDeviceId", State.num(order, "userDeviceId"));
                JsonObject staff = c.state.find("users", "userId", State.num(order, "personnelId"));
                d.add("retreatDate", order.get("reserveTime"));
                d.add("personnelName", staff == null ? null : staff.get("nickName"));
                d.addProperty("status", State.num(order, "status") == 22 ? 0 : 1);
                d.add("deductionFee", order.get("deductionFee"));
                d.add("remark", order.get("remark"));
                d.add("remarkImg", Uploads.urls(order.getAsJsonArray("remarkImg")));
            } else {
                String imei = c.has("imei") ? c.body.get("imei").getAsString() : "";
                device = c.state.rows("devices", o -> o.has("imei") && o.get("imei").getAsString().equals(imei)
                        && State.num(o, "status") != -1).stream().findFirst().orElse(null);
                if (device == null) throw new StandInServer.Fail(12, "设备不存在或未绑定");
            }
            JsonObject model = c.state.find("models", "modelId", State.num(device, "modelId"));
            double fee = device.has("installFee") ? device.get("installFee").getAsDouble() : model.get("deposit").getAsDouble();
            d.add("imei", device.get("imei"));
            d.add("userDeviceId", device.get("userDeviceId"));
            d.add("modelName", model.get("modelName"));
            d.add("installTime", device.get("installDate"));
            d.addProperty("installFee", fee);
            d.addProperty("maxDeductionFee", fee);
            return data(d);
        });
    }

    /** 19's status for staff (queryType 1): 2 the orders to handle (20/21), 5 those handled (22, 4, 5). */
    static boolean inTab(int asked, long status) {
        return asked == 2 ? status == 20 || status == 21 : asked == 5 && (status == 22 || status == 4 || status == 5);
    }

    /** A 14 of type 4 from a staff user for another user's device: the staff's recovery of that device. */
    static boolean isStaffReturn(StandInServer.Call c) {
        JsonObject device = c.has("userDeviceId") ? c.state.find("devices", "userDeviceId", c.body.get("userDeviceId").getAsLong()) : null;
        return c.intArg("ordersType", -1) == 4 && State.num(c.user(), "roleType") == 1
                && (device == null || State.num(device, "userId") != c.userId());
    }

    /**
     * The return order of a recovered device (14 type 4 from StaffDeviceReturnActivity): its user's, handled by
     * the staff (22, 待确认) until the user accepts the recovery and the deduction with 21.
     */
    static JsonObject returnOrder(StandInServer.Call c) {
        JsonObject device = c.has("userDeviceId") ? c.state.find("devices", "userDeviceId", c.body.get("userDeviceId").getAsLong()) : null;
        if (device == null || State.num(device, "status") == -1) throw new StandInServer.Fail(12, "设备不存在或未绑定");
        if (!c.has("reserveTime")) throw new StandInServer.Fail(15, "请选择回收时间");
        double max = device.has("installFee") ? device.get("installFee").getAsDouble()
                : c.state.find("models", "modelId", State.num(device, "modelId")).get("deposit").getAsDouble();
        double deduction = c.has("deductionFee") ? c.body.get("deductionFee").getAsDouble() : 0;
        if (deduction < 0 || deduction > max) throw new StandInServer.Fail(16, "扣款金额不能超过" + max);
        long orderId = 5001, now = System.currentTimeMillis();
        for (JsonElement e : c.state.table("reserveOrders")) orderId = Math.max(orderId, State.num(e.getAsJsonObject(), "orderId") + 1);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNum", "TJ" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(now)) + orderId);
        order.add("userId", device.get("userId"));
        order.addProperty("personnelId", c.userId());
        order.addProperty("ordersType", 4);
        order.addProperty("status", 22);
        order.add("modelId", device.get("modelId"));
        order.add("userDeviceId", device.get("userDeviceId"));
        order.add("reserveTime", c.body.get("reserveTime"));
        order.add("contactsName", device.get("contactName"));
        order.add("phone", device.get("phone"));
        order.addProperty("remark", c.has("remark") ? c.body.get("remark").getAsString() : "");
        JsonArray imgs = new JsonArray();
        for (String img : (c.has("remarkImg") ? c.body.get("remarkImg").getAsString() : "").split(",")) {
            if (!img.trim().isEmpty()) imgs.add(img.trim());
        }
        order.add("remarkImg", imgs);
        order.addProperty("deductionFee", deduction);
        order.addProperty("cost", 0);
        order.addProperty("createTime", now);
        return order;
    }

    /** The caller's own paid install order (type 0, status 2) of the body's orderId, or null. */
    private static JsonObject paidInstall(StandInServer.Call c) {
        JsonObject order = c.has("orderId") ? c.state.find("reserveOrders", "orderId", c.body.get("orderId").getAsLong()) : null;
        return order != null && State.num(order, "userId") == c.userId() && State.num(order, "ordersType") == 0
                && State.num(order, "status") == 2 ? order : null;
    }

    /** The order of the body's orderId, which must be assigned to the calling staff user. */
    private static JsonObject assigned(StandInServer.Call c) {
        long me = c.userId();
        if (State.num(c.user(), "roleType") != 1) throw new StandInServer.Fail(9, "您不是服务人员");
        JsonObject order = c.has("orderId") ? c.state.find("reserveOrders", "orderId", c.body.get("orderId").getAsLong()) : null;
        if (order == null || State.num(order, "personnelId") != me) throw new StandInServer.Fail(9, "工单不存在");
        return order;
    }

    /** The device an install order creates for its user, from the scanned IMEI and the bind form. */
    private static JsonObject bind(StandInServer.Call c, JsonObject order) {
        String imei = c.has("imei") ? c.body.get("imei").getAsString() : "";
        if (imei.isEmpty()) throw new StandInServer.Fail(13, "请扫描设备二维码");
        if (!c.state.rows("devices", o -> o.has("imei") && o.get("imei").getAsString().equals(imei)
                && State.num(o, "status") != -1).isEmpty()) throw new StandInServer.Fail(14, "该设备已被绑定");
        long now = System.currentTimeMillis(), id = 1;
        for (JsonElement e : c.state.table("devices")) id = Math.max(id, State.num(e.getAsJsonObject(), "userDeviceId") + 1);
        JsonObject d = new JsonObject();
        d.addProperty("userDeviceId", id);
        d.add("userId", order.get("userId"));
        d.add("modelId", order.get("modelId"));
        d.addProperty("imei", imei);
        d.addProperty("aliasName", "");
        for (String key : new String[]{"groupId", "phone", "contactName", "installProvince", "installCity", "installCounty", "installAddress"}) {
            d.add(key, c.body.get(key));
        }
        d.addProperty("installDate", now);
        d.addProperty("expireDate", now + 365L * 24 * 3600 * 1000);
        d.addProperty("rentStatus", 1);
        d.addProperty("status", 1);
        d.addProperty("online", 1);
        d.addProperty("deviceStatus", 1);
        d.addProperty("refreshSecond", 5);
        d.add("installFee", order.get("cost"));
        c.state.table("devices").add(d);
        return d;
    }

    /** The province, city and county names of a county code (from providers.json), or "". */
    private static String pcc(State state, long county) {
        JsonObject p = state.find("providers", "installCounty", county);
        return p == null ? "" : p.get("provinceName").getAsString() + p.get("cityName").getAsString() + p.get("countyName").getAsString();
    }

    private static JsonObject data(JsonObject data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }
}

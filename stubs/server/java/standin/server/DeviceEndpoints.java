// Stand-in for the app's backend: devices (scene groups, the user's devices, their state, commands and lease).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespDevice;
import com.quararo.administrator.gysharedwater.bean.resp.RespDeviceProvider;
import com.quararo.administrator.gysharedwater.bean.resp.RespDeviceScenes;
import com.quararo.administrator.gysharedwater.bean.resp.RespEquipment;
import com.quararo.administrator.gysharedwater.bean.resp.RespRenewLease;
import com.quararo.administrator.gysharedwater.bean.resp.RespRent;
import com.quararo.administrator.gysharedwater.bean.resp.RespSubmitRenewLease;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserDeviceDetail;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Endpoints 7, 57-64, 76-78, 82; data: groups.json, models.json (with each model's filters, renew and
 * lease options), devices.json (each device names its userId, modelId, groupId, and keeps its state:
 * online, deviceStatus 0 offline / 1 normal / 2 fault / 4 switched off, TDS, filters' start, lease end),
 * providers.json (the service provider and the area names of each county). The purifier is a device:
 * commands (78) change its state, and the status polls (76/77) read it.
 */
public final class DeviceEndpoints {

    /** Keys of 59's body that filter the list on the device's value under the same key. */
    private static final String[] FILTERS = {"groupId", "modelId", "rentStatus", "online", "status",
            "installProvince", "installCity", "installCounty"};

    private DeviceEndpoints() {
    }

    /** The shape of 76/77's reply, which the app reads by hand: data maps each device id to its status. */
    static class Statuses extends BaseResp {
        java.util.Map<String, Object> data;
    }

    static void register(StandInServer server) {
        // 57 使用场景
        server.on(57, RespDeviceScenes.class, c -> {
            JsonObject o = new JsonObject();
            o.add("list", c.state.table("groups"));
            return o;
        });
        // 59 我的设备: the user's devices passing the body's filters, paged (10 a page unless pageSize)
        server.on(59, RespEquipment.class, c -> {
            long me = c.userId();
            List<JsonObject> devices = c.state.rows("devices", d -> {
                if (State.num(d, "userId") != me) return false;
                for (String key : FILTERS) {
                    if (c.has(key) && !(d.has(key) && d.get(key).getAsString().equals(c.body.get(key).getAsString()))) return false;
                }
                return true;
            });
            devices.replaceAll(d -> equipment(c.state, d));
            return c.page(devices, 10);
        });
        // 60 设备详情, 58 设备信息 (the same reply): the user's device with its filters and live status
        server.on(60, RespUserDeviceDetail.class, c -> data(detail(c.state, mine(c, c.body.get("userDeviceId").getAsLong()))));
        server.on(58, RespUserDeviceDetail.class, c -> data(detail(c.state, mine(c, c.body.get("userDeviceId").getAsLong()))));
        // 77 水质轮询, 76 设备状态: {data: {"<userDeviceId>": status}} for each of the user's devices asked for
        server.on(77, Statuses.class, DeviceEndpoints::statuses);
        server.on(76, Statuses.class, DeviceEndpoints::statuses);
        // 78 设备指令: 01 off, 02 on, 03 flush, 09 sync; the device must be online, and on for 03
        server.on(78, BaseResp.class, c -> {
            JsonObject d = mine(c, c.body.get("userDeviceId").getAsLong());
            if (State.num(d, "online") == 0) throw new StandInServer.Fail(2, "设备离线，指令无法发送");
            boolean off = State.num(d, "deviceStatus") == 4;
            String command = c.body.get("command").getAsString();
            String msg;
            switch (command) {
                case "01":
                    if (off) throw new StandInServer.Fail(3, "设备已关机");
                    d.addProperty("deviceStatus", 4);
                    msg = "关机指令已发送";
                    break;
                case "02":
                    if (!off) throw new StandInServer.Fail(3, "设备已开机");
                    d.addProperty("deviceStatus", 1);
                    msg = "开机指令已发送";
                    break;
                case "03":
                    if (off) throw new StandInServer.Fail(3, "设备已关机，无法强冲");
                    d.addProperty("lastFlushTime", System.currentTimeMillis());
                    msg = "强冲指令已发送";
                    break;
                case "09":
                    d.addProperty("tdsLastUpdateTime", System.currentTimeMillis());
                    msg = "同步指令已发送";
                    break;
                default:
                    throw new StandInServer.Fail(4, "未知指令");
            }
            return msg(msg);
        });
        // 62 修改设备: op 0 alias (1-10 characters), 1 contact phone, 2 scene (groupId)
        server.on(62, BaseResp.class, c -> {
            JsonObject d = mine(c, c.body.get("userDeviceId").getAsLong());
            switch (c.intArg("op", -1)) {
                case 0:
                    String alias = c.has("aliasName") ? c.body.get("aliasName").getAsString().trim() : "";
                    if (alias.isEmpty() || alias.length() > 10) throw new StandInServer.Fail(5, "请输入1-10个字符的设备别名");
                    d.addProperty("aliasName", alias);
                    return msg("设备别名修改成功");
                case 1:
                    String phone = c.has("phone") ? c.body.get("phone").getAsString() : "";
                    if (!phone.matches("1\\d{10}")) throw new StandInServer.Fail(5, "请输入正确号码");
                    d.addProperty("phone", phone);
                    return msg("联系方式修改成功");
                case 2:
                    if (!c.has("groupId") || c.state.find("groups", "groupId", c.body.get("groupId").getAsLong()) == null) {
                        throw new StandInServer.Fail(5, "请选择使用场景");
                    }
                    d.add("groupId", c.body.get("groupId"));
                    return msg("使用场景修改成功");
                default:
                    throw new StandInServer.Fail(5, "未知操作");
            }
        });
        // 61 服务商: the provider of the county
        server.on(61, RespDeviceProvider.class, c -> {
            JsonObject p = c.has("installCounty") ? c.state.find("providers", "installCounty", c.body.get("installCounty").getAsLong()) : null;
            if (p == null) throw new StandInServer.Fail(6, "该地区暂无服务商");
            return p;
        });
        // 63 续租选项, 82 租赁套餐: the model's options
        server.on(63, RespRenewLease.class, c -> list(model(c).get("renewOptions")));
        server.on(82, RespRent.class, c -> list(model(c).get("leaseOptions")));
        // 7 可预约设备: type 0 the rentable models, else the user's devices
        server.on(7, RespDevice.class, c -> {
            JsonArray out = new JsonArray();
            if (c.intArg("reserveOrdersType", 0) == 0) {
                for (JsonElement m : c.state.table("models")) out.add(deviceBean(m.getAsJsonObject(), null));
            } else {
                long me = c.userId();
                for (JsonObject d : c.state.rows("devices", d -> State.num(d, "userId") == me)) {
                    out.add(deviceBean(c.state.find("models", "modelId", State.num(d, "modelId")), d));
                }
            }
            return list(out);
        });
        // 64 续租支付: 1 balance (pay password; the lease moves at once), 4 WeChat / 5 Alipay (an unpaid order;
        // the lease moves only when it is paid, see renewPaid)
        server.on(64, RespSubmitRenewLease.class, c -> {
            JsonObject d = mine(c, c.body.get("userDeviceId").getAsLong());
            JsonObject option = null;
            for (JsonElement o : model(c.state, State.num(d, "modelId")).getAsJsonArray("renewOptions")) {
                if (c.has("optionsId") && State.num(o.getAsJsonObject(), "optionsId") == c.body.get("optionsId").getAsLong()) option = o.getAsJsonObject();
            }
            if (option == null) throw new StandInServer.Fail(7, "续租选项不存在");
            int method = c.intArg("payMethod", 0);
            double price = option.get("sellPrice").getAsDouble();
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "XZ" + System.currentTimeMillis() + c.state.table("renewOrders").size());
            order.addProperty("userId", c.userId());
            order.add("userDeviceId", d.get("userDeviceId"));
            order.add("optionsId", option.get("optionsId"));
            order.addProperty("money", price);
            order.addProperty("payMethod", method);
            order.addProperty("status", 0);
            JsonObject o = new JsonObject();
            o.addProperty("payMethod", method);
            switch (method) {
                case 1:
                    c.state.payByBalance(c.user(), 1, price, c.has("payPwd") ? c.body.get("payPwd").getAsString() : null, "设备续租");
                    c.state.table("renewOrders").add(order);
                    renewPaid(c.state, order.get("orderNo").getAsString());
                    return o;
                case 4:
                    JsonObject wx = new JsonObject();
                    wx.addProperty("prepayId", order.get("orderNo").getAsString());
                    o.add("weixinRequest", wx);
                    break;
                case 5:
                    o.addProperty("alipayRequest", "out_trade_no=" + order.get("orderNo").getAsString() + "&total_amount=" + price + "&subject=设备续租");
                    break;
                default:
                    throw new StandInServer.Fail(8, "不支持的支付方式");
            }
            c.state.table("renewOrders").add(order);
            return o;
        });
    }

    /**
     * Marks a renew order paid and moves its device's lease end by the option's months (from today when the
     * lease has ended). The balance path calls it at once; for WeChat/Alipay only a test may call it.
     */
    public static void renewPaid(State state, String orderNo) {
        JsonObject order = state.rows("renewOrders", o -> o.get("orderNo").getAsString().equals(orderNo)).get(0);
        if (State.num(order, "status") == 1) return;
        order.addProperty("status", 1);
        JsonObject d = state.find("devices", "userDeviceId", State.num(order, "userDeviceId"));
        int months = 0;
        for (JsonElement o : model(state, State.num(d, "modelId")).getAsJsonArray("renewOptions")) {
            if (State.num(o.getAsJsonObject(), "optionsId") == State.num(order, "optionsId")) months = o.getAsJsonObject().get("monthNum").getAsInt();
        }
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        end.setTimeInMillis(Math.max(State.num(d, "expireDate"), System.currentTimeMillis()));
        end.add(Calendar.MONTH, months);
        d.addProperty("expireDate", end.getTimeInMillis());
    }

    /** The logged-in user's device with this id; another's or none is an error. */
    private static JsonObject mine(StandInServer.Call c, long userDeviceId) {
        JsonObject d = c.state.find("devices", "userDeviceId", userDeviceId);
        if (d == null || State.num(d, "userId") != c.userId()) throw new StandInServer.Fail(1, "设备不存在");
        return d;
    }

    private static JsonObject model(StandInServer.Call c) {
        JsonObject m = c.has("modelId") ? model(c.state, c.body.get("modelId").getAsLong()) : null;
        if (m == null) throw new StandInServer.Fail(1, "设备型号不存在");
        return m;
    }

    private static JsonObject model(State state, long modelId) {
        return state.find("models", "modelId", modelId);
    }

    private static JsonObject data(JsonObject data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static JsonObject list(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private static JsonObject msg(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return o;
    }

    /** What each deviceStatus shows when the device has no remark of its own. */
    private static String remark(long status) {
        return status == 0 ? "设备离线" : status == 1 ? "正常" : status == 4 ? "已关机" : "设备异常";
    }

    /** The device's live status as 76/77 and the detail's userDeviceInfo give it. */
    static JsonObject status(JsonObject d) {
        JsonObject s = new JsonObject();
        long status = d.has("deviceStatus") ? State.num(d, "deviceStatus") : State.num(d, "online");
        s.addProperty("deviceStatus", status);
        s.addProperty("deviceStatusRemark", d.has("deviceStatusRemark") ? d.get("deviceStatusRemark").getAsString() : remark(status));
        s.add("onlineStatus", d.get("online"));
        s.add("tdsBefore", d.get("tdsBefore"));
        s.add("tdsAfter", d.get("tdsRear"));
        s.add("tdsRear", d.get("tdsRear"));
        s.add("qAList", d.has("qAList") && status != 1 ? d.get("qAList") : new JsonArray());
        return s;
    }

    /** 76/77: the ids come as a JSON array, or as the text of one (the app puts a java.util.List into org.json). */
    private static JsonObject statuses(StandInServer.Call c) {
        JsonElement ids = c.body.get("userDeviceIds");
        if (ids != null && ids.isJsonPrimitive()) ids = new JsonParser().parse(ids.getAsString());
        JsonObject map = new JsonObject();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject d = mine(c, id.getAsLong());
                map.add(String.valueOf(id.getAsLong()), status(d));
            }
        }
        return data(map);
    }

    /** The detail of a device: the list's fields, area names, contact, filters' life and the live status. */
    static JsonObject detail(State state, JsonObject d) {
        JsonObject e = equipment(state, d);
        JsonObject p = state.find("providers", "installCounty", State.num(d, "installCounty"));
        if (p != null) {
            e.add("installProvinceName", p.get("provinceName"));
            e.add("installCityName", p.get("cityName"));
            e.add("installCountyName", p.get("countyName"));
            e.addProperty("installPCC", p.get("provinceName").getAsString() + p.get("cityName").getAsString() + p.get("countyName").getAsString());
        }
        JsonArray filters = new JsonArray();
        long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
        for (JsonElement fe : model(state, State.num(d, "modelId")).getAsJsonArray("filters")) {
            JsonObject f = fe.getAsJsonObject();
            long start = State.num(d, "installDate");
            if (d.has("filters")) {
                for (JsonElement own : d.getAsJsonArray("filters")) {
                    if (State.num(own.getAsJsonObject(), "filterId") == State.num(f, "filterId")) start = State.num(own.getAsJsonObject(), "startUseTime");
                }
            }
            long life = State.num(f, "lifeDays");
            JsonObject out = new JsonObject();
            out.add("filterId", f.get("filterId"));
            out.add("filterName", f.get("filterName"));
            out.addProperty("startUseTime", start);
            out.addProperty("maturityTime", start + life * day);
            out.addProperty("availableDays", life);
            out.addProperty("overDays", Math.max(0, Math.min(life, (start + life * day - now) / day)));
            filters.add(out);
        }
        e.add("filterList", filters);
        e.add("userDeviceInfo", status(d));
        return e;
    }

    /** A DeviceBean: a model (type 0) or the user's device of that model. */
    private static JsonObject deviceBean(JsonObject model, JsonObject device) {
        JsonObject b = model.deepCopy();
        String alias = device != null && device.has("aliasName") ? device.get("aliasName").getAsString() : "";
        b.addProperty("brandsModelName", alias.isEmpty() ? model.get("brandsName").getAsString() + " " + model.get("modelName").getAsString() : alias);
        if (device != null) b.add("userDeviceId", device.get("userDeviceId"));
        return b;
    }

    /** A device as the list shows it: with its model's and group's names; its name is the alias, else the model's. */
    static JsonObject equipment(State state, JsonObject device) {
        JsonObject e = device.deepCopy();
        JsonObject model = state.find("models", "modelId", State.num(device, "modelId"));
        JsonObject group = state.find("groups", "groupId", State.num(device, "groupId"));
        for (String key : new String[]{"brandsId", "brandsName", "modelName"}) e.add(key, model.get(key));
        e.add("groupName", group == null ? null : group.get("groupName"));
        String alias = device.has("aliasName") ? device.get("aliasName").getAsString() : "";
        e.add("deviceName", alias.isEmpty() ? model.get("modelName") : device.get("aliasName"));
        return e;
    }
}

// Stand-in for the app's backend: service reservations (install, move, filter change, repair, return).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespCalculateFee;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderAlipayInfo;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderPayResult;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrder;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrderDetail;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrderList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Endpoints 13, 14, 16-21, 65; data: reserveOrders.json (the orders), reserveFees.json (the fees), with the
 * devices, the models (their leaseOptions, 82's rent options, and filters), areas and providers of the other data files.
 * <p>
 * An order {orderId, orderNum, userId, ordersType (0 install, 1 move, 2 filter change, 3 repair, 4 return),
 * status, modelId, userDeviceId, filterIds, reserveTime, contactsName, phone, use* area and address, remark,
 * remarkImg[], optionsId, cost, costCaption, personnelId, evaluate*, createTime} goes:
 * 14 → 0 待付款 (cost &gt; 0) or 2 待派单; 17 (or a third-party payment that {@link #markPaid} records) 0 → 2;
 * {@link #assignStaff} (the stand-in's own step, no screen) 1/2 → 20 with personnelId; 56 (staff) 20/21 → 22;
 * 21 22 → 4 (a finished move moves the device, a finished return ends it: status -1, no user); 65 4 → 5;
 * 20 cancels 0/1 (→ -1). staffOrders.json (StaffEndpoints) adds the orders assigned to the staff user.
 */
public final class ReserveEndpoints {

    private ReserveEndpoints() {
    }

    static void register(StandInServer server) {
        // 13 预约费用
        server.on(13, RespCalculateFee.class, c -> {
            int type = c.intArg("reserveOrdersType", -1);
            JsonObject device = type == 0 || !c.has("userDeviceId") ? null : myDevice(c, c.body.get("userDeviceId").getAsLong());
            JsonObject o = new JsonObject();
            o.addProperty("fee", cost(c.state, type, device, null, str(c.body, "filterIds")));
            o.addProperty("feeDescription", caption(c.state, type));
            return o;
        });
        // 14 创建预约订单
        server.on(14, RespReserveOrder.class, c -> {
            JsonObject order = StaffEndpoints.isStaffReturn(c) ? StaffEndpoints.returnOrder(c) : create(c);
            c.state.table("reserveOrders").add(order);
            JsonObject o = new JsonObject();
            o.add("orderId", order.get("orderId"));
            o.add("orderNum", order.get("orderNum"));
            o.addProperty("pay", State.num(order, "status") == 0 ? 1 : 0);
            o.addProperty("msg", State.num(order, "status") == 0 ? "预约成功，请支付费用" : "预约成功");
            return o;
        });
        // 16 支付方式: 1/2 answer whether the pay password is set; 4/5 start a third-party payment (unpaid until it is paid)
        server.on(16, RespOrderAlipayInfo.class, c -> {
            JsonObject order = unpaid(c);
            int method = c.intArg("payMethod", 0);
            JsonObject account = c.user().getAsJsonObject("account");
            JsonObject o = new JsonObject();
            o.addProperty("payMethod", method);
            o.addProperty("payPwd", c.user().has("payPassword") && !c.user().get("payPassword").isJsonNull() ? 1 : 0);
            o.add("cash", account.get("cash"));
            o.add("remarketing", account.get("remarketing"));
            o.add("fee", order.get("cost"));
            o.add("feeCaption", order.get("costCaption"));
            o.add("orderId", order.get("orderId"));
            o.add("orderNum", order.get("orderNum"));
            if (method == 4 || method == 5) {
                order.addProperty("payMethod", method);
                String payNo = "P" + order.get("orderNum").getAsString();
                if (method == 5) {
                    // The Alipay string built here holds only the trade number and the amount,
                    // with no app id, method, timestamp or signature, unlike the signed order
                    // string that Alipay's app payment takes, so it stands only for the call and
                    // its amounts.
                    o.addProperty("alipayRequest", "out_trade_no=" + payNo + "&total_amount=" + order.get("cost").getAsDouble());
                } else {
                    // The WeChat request uses the order's pay number as both prepayId and nonceStr
                    // and carries no sign or app id, unlike WeChat Pay, where the prepayId comes
                    // from WeChat's own order and the app's request must be signed; "Sign=WXPay"
                    // is the same fixed package value WeChat uses.
                    JsonObject wx = new JsonObject();
                    wx.addProperty("prepayId", payNo);
                    wx.addProperty("nonceStr", payNo);
                    wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    wx.addProperty("packageValue", "Sign=WXPay");
                    o.add("weixinRequest", wx);
                }
            } else if (method != 1 && method != 2) {
                throw new StandInServer.Fail(1, "不支持的支付方式");
            }
            return o;
        });
        // 17 余额 / 重消账户 支付 with the pay password
        server.on(17, RespOrderPayResult.class, c -> {
            JsonObject order = unpaid(c);
            int method = c.intArg("payMethod", 1);
            if (method != 1 && method != 2) throw new StandInServer.Fail(1, "不支持的支付方式");
            double cost = order.get("cost").getAsDouble();
            c.state.payByBalance(c.user(), method == 2 ? 3 : 1, cost, str(c.body, "payPwd"),
                    "预约" + TYPE_NAMES[(int) State.num(order, "ordersType")] + "费用");
            order.addProperty("payMethod", method);
            order.addProperty("status", 2);
            JsonObject o = new JsonObject();
            o.addProperty("fee", cost);
            o.addProperty("msg", "支付成功");
            return o;
        });
        // 18 预约订单详情 (for its user or its staff)
        server.on(18, RespReserveOrderDetail.class, c -> {
            JsonObject order = order(c, true);
            JsonObject o = new JsonObject();
            o.add("data", detail(c.state, order));
            return o;
        });
        // 19 预约订单列表: queryType 0 mine, 1 assigned to me; filtered by ordersType and status, newest first
        server.on(19, RespReserveOrderList.class, c -> {
            long me = c.userId();
            String who = c.intArg("queryType", 0) == 1 ? "personnelId" : "userId";
            List<JsonObject> rows = c.state.rows("reserveOrders", r -> State.num(r, who) == me && State.num(r, "status") != -1
                    && (!c.has("ordersType") || State.num(r, "ordersType") == c.intArg("ordersType", 0))
                    && (!c.has("status") || State.num(r, "status") == c.intArg("status", 0)
                    || who.equals("personnelId") && StaffEndpoints.inTab(c.intArg("status", 0), State.num(r, "status"))));
            rows.sort((a, b) -> Long.compare(State.num(b, "createTime"), State.num(a, "createTime")));
            rows.replaceAll(r -> listRow(c.state, r));
            return c.page(rows, 10);
        });
        // 20 取消预约 (0/1)
        server.on(20, BaseResp.class, c -> {
            JsonObject order = order(c, false);
            long status = State.num(order, "status");
            if (status != 0 && status != 1) throw new StandInServer.Fail(1, "当前订单不能取消");
            order.addProperty("status", -1);
            return msg("预约已取消");
        });
        // 21 确认完成 (22 → 4): a move moves the device, a return ends it
        server.on(21, BaseResp.class, c -> {
            JsonObject order = order(c, true);
            if (State.num(order, "status") != 22) throw new StandInServer.Fail(1, "订单尚未处理完成");
            order.addProperty("status", 4);
            JsonObject device = c.state.find("devices", "userDeviceId", State.num(order, "userDeviceId"));
            int type = (int) State.num(order, "ordersType");
            if (device != null && type == 1) {
                for (String k : new String[]{"Province", "City", "County"}) device.add("install" + k, order.get("use" + k));
                device.add("installAddress", order.get("useAddress"));
            } else if (device != null && type == 4) {
                device.addProperty("userId", 0);
                device.addProperty("rentStatus", 0);
                device.addProperty("status", -1);
            }
            return msg("订单已确认");
        });
        // 65 服务评价 (4 → 5)
        server.on(65, BaseResp.class, c -> {
            JsonObject order = order(c, false);
            if (State.num(order, "status") != 4) throw new StandInServer.Fail(1, "当前订单不能评价");
            order.addProperty("evaluateScore", c.intArg("evaluateScore", 5));
            order.addProperty("evaluateContent", str(c.body, "evaluateContent"));
            order.addProperty("evaluateImg", str(c.body, "evaluateImg"));
            order.addProperty("status", 5);
            return msg("评价成功");
        });
    }

    /**
     * The stand-in's own step for dispatch (the app has no screen for it): assigns the staff member with this
     * phone to an order awaiting review or dispatch (status 1/2), which becomes 20 (待处理).
     */
    public static void assignStaff(State state, long orderId, String staffPhone) {
        JsonObject order = state.find("reserveOrders", "orderId", orderId);
        JsonObject staff = state.user(staffPhone);
        long status = State.num(order, "status");
        if (staff == null || State.num(staff, "roleType") != 1) throw new IllegalArgumentException("not staff: " + staffPhone);
        if (status != 1 && status != 2) throw new IllegalStateException("order " + orderId + " is in status " + status);
        order.add("personnelId", staff.get("userId"));
        order.addProperty("status", 20);
    }

    /** A test's own call: the third-party payment started by 16 (method 4/5) is paid (0 → 2). */
    public static void markPaid(State state, long orderId) {
        JsonObject order = state.find("reserveOrders", "orderId", orderId);
        if (State.num(order, "status") != 0 || !order.has("payMethod")) throw new IllegalStateException("no payment started for " + orderId);
        order.addProperty("status", 2);
    }

    private static final String[] TYPE_NAMES = {"安装", "移机", "换芯", "维修", "退机"};

    private static JsonObject create(StandInServer.Call c) {
        long me = c.userId();
        int type = c.intArg("ordersType", -1);
        if (type < 0 || type > 4) throw new StandInServer.Fail(1, "预约类型错误");
        JsonObject order = new JsonObject();
        for (String k : new String[]{"ordersType", "modelId", "userDeviceId", "filterIds", "reserveTime", "contactsName",
                "phone", "useProvince", "useCity", "useCounty", "useAddress", "remark", "optionsId", "deductionFee"}) {
            if (c.has(k)) order.add(k, c.body.get(k));
        }
        JsonObject device = null;
        JsonObject option = null;
        if (type == 0) {
            if (c.state.find("models", "modelId", State.num(order, "modelId")) == null) throw new StandInServer.Fail(1, "请选择安装设备");
            option = c.has("optionsId") ? option(c.state, State.num(order, "modelId"), Long.parseLong(str(c.body, "optionsId"))) : null;
            if (option == null) throw new StandInServer.Fail(1, "请选择套餐");
        } else {
            device = myDevice(c, State.num(order, "userDeviceId"));
            order.add("modelId", device.get("modelId"));
            if (type == 2 && str(c.body, "filterIds").isEmpty()) throw new StandInServer.Fail(1, "请选择要更换的滤芯");
        }
        if (!c.has("reserveTime")) throw new StandInServer.Fail(1, "请选择预约时间");
        JsonArray imgs = new JsonArray();
        for (String s : str(c.body, "remarkImg").split(",")) if (!s.trim().isEmpty()) imgs.add(s.trim());
        order.add("remarkImg", imgs);
        long orderId = 5001;
        for (JsonElement e : c.state.table("reserveOrders")) orderId = Math.max(orderId, State.num(e.getAsJsonObject(), "orderId") + 1);
        long now = System.currentTimeMillis();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNum", "YY" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(now)) + orderId);
        order.addProperty("userId", me);
        order.addProperty("createTime", now);
        double cost = cost(c.state, type, device, option, str(c.body, "filterIds"));
        order.addProperty("cost", cost);
        order.addProperty("costCaption", caption(c.state, type));
        order.addProperty("status", cost > 0 ? 0 : 2);
        order.addProperty("contactsAddress", address(c.state, order));
        return order;
    }

    /** The fee of a reservation: install = the rent option's service fee + deposit; the others from reserveFees.json. */
    private static double cost(State state, int type, JsonObject device, JsonObject option, String filterIds) {
        JsonObject fees = state.doc("reserveFees");
        switch (type) {
            case 0:
                return option == null ? 0 : option.get("sellPrice").getAsDouble() + option.get("depositPrice").getAsDouble();
            case 1:
                return fees.get("moveFee").getAsDouble();
            case 2:
                double sum = 0;
                for (String id : filterIds == null ? new String[0] : filterIds.split(",")) {
                    if (id.trim().isEmpty()) continue;
                    JsonObject price = fees.getAsJsonObject("filterPrices");
                    sum += price.has(id.trim()) ? price.get(id.trim()).getAsDouble() : fees.get("filterFee").getAsDouble();
                }
                return sum;
            case 3:
                return fees.get("maintainFee").getAsDouble();
            default:
                return 0;
        }
    }

    private static String caption(State state, int type) {
        JsonArray captions = state.doc("reserveFees").getAsJsonArray("captions");
        return type >= 0 && type < captions.size() ? captions.get(type).getAsString() : "";
    }

    /** The user's own device, or Fail. */
    private static JsonObject myDevice(StandInServer.Call c, long userDeviceId) {
        JsonObject device = c.state.find("devices", "userDeviceId", userDeviceId);
        if (device == null || State.num(device, "userId") != c.userId()) throw new StandInServer.Fail(1, "请选择设备");
        return device;
    }

    /** The order the body names: the user's own, or (staffToo) one assigned to the user as staff; else Fail. */
    private static JsonObject order(StandInServer.Call c, boolean staffToo) {
        long me = c.userId();
        JsonObject order = c.state.find("reserveOrders", "orderId", c.has("orderId") ? c.body.get("orderId").getAsLong() : 0);
        if (order == null || State.num(order, "status") == -1
                || (State.num(order, "userId") != me && !(staffToo && State.num(order, "personnelId") == me))) {
            throw new StandInServer.Fail(1, "订单不存在");
        }
        return order;
    }

    private static JsonObject unpaid(StandInServer.Call c) {
        JsonObject order = order(c, false);
        if (State.num(order, "status") != 0) throw new StandInServer.Fail(1, "订单无需支付");
        return order;
    }

    /** An order as 19 lists it. */
    private static JsonObject listRow(State state, JsonObject order) {
        JsonObject r = order.deepCopy();
        JsonObject model = state.find("models", "modelId", State.num(order, "modelId"));
        if (model != null) for (String k : new String[]{"modelName", "modelImg", "brandsName", "brandsId"}) r.add(k, model.get(k));
        r.addProperty("address", address(state, order));
        r.addProperty("personnel", order.has("personnelId") ? 1 : 0);
        return r;
    }

    /** An order as 18 shows it. */
    private static JsonObject detail(State state, JsonObject order) {
        JsonObject d = order.deepCopy();
        int type = (int) State.num(order, "ordersType");
        d.addProperty("statusName", STATUS_NAMES.getOrDefault((int) State.num(order, "status"), ""));
        if (!order.has("contactsAddress")) d.addProperty("contactsAddress", address(state, order));
        JsonObject device = state.find("devices", "userDeviceId", State.num(order, "userDeviceId"));
        if ((type == 1 || type == 3) && device != null && !order.has("originalAddress")) {
            d.addProperty("originalAddress", pcc(state, device.get("installProvince"), device.get("installCity"),
                    device.get("installCounty")) + str(device, "installAddress"));
        }
        d.add("remarkImg", Uploads.urls(order.getAsJsonArray("remarkImg")));
        JsonObject model = state.find("models", "modelId", State.num(order, "modelId"));
        JsonObject rd = new JsonObject();
        rd.add("modelId", order.get("modelId"));
        rd.addProperty("needNum", 1);
        if (model != null) rd.add("modelName", model.get("modelName"));
        rd.addProperty("deviceName", device != null && !str(device, "aliasName").isEmpty() ? str(device, "aliasName")
                : model == null ? "" : model.get("modelName").getAsString());
        JsonArray filters = new JsonArray();
        JsonObject prices = state.doc("reserveFees").getAsJsonObject("filterPrices");
        for (String id : str(order, "filterIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject f = new JsonObject();
            f.addProperty("filterId", Long.parseLong(id.trim()));
            f.addProperty("filterName", filterName(model, Long.parseLong(id.trim())));
            f.addProperty("needNum", 1);
            f.addProperty("unitPrice", prices.has(id.trim()) ? prices.get(id.trim()).getAsDouble()
                    : state.doc("reserveFees").get("filterFee").getAsDouble());
            filters.add(f);
        }
        rd.add("filterList", filters);
        d.add("device", rd);
        if (order.has("optionsId")) {
            JsonObject option = option(state, State.num(order, "modelId"), Long.parseLong(order.get("optionsId").getAsString()));
            if (option != null) d.add("deviceInstallOptionsPrice", option);
        }
        JsonObject staff = order.has("personnelId") ? state.find("users", "userId", State.num(order, "personnelId")) : null;
        if (staff != null) {
            JsonObject p = new JsonObject();
            p.add("realName", staff.get("nickName"));
            p.add("phone", staff.get("phone"));
            d.add("personnel", p);
        }
        return d;
    }

    private static final java.util.Map<Integer, String> STATUS_NAMES = new java.util.HashMap<>();

    static {
        String[] names = {"0 待付款", "1 待审核", "2 待派单", "3 审核不通过", "4 待评价", "5 订单完成", "20 待处理", "21 处理中",
                "22 待确认", "30 退款中", "31 退款完成"};
        for (String s : names) STATUS_NAMES.put(Integer.valueOf(s.split(" ")[0]), s.split(" ")[1]);
    }

    /** The service address: the order's own (install, move), else its device's. */
    private static String address(State state, JsonObject order) {
        if (order.has("useAddress")) {
            return pcc(state, order.get("useProvince"), order.get("useCity"), order.get("useCounty")) + str(order, "useAddress");
        }
        JsonObject device = state.find("devices", "userDeviceId", State.num(order, "userDeviceId"));
        return device == null ? "" : pcc(state, device.get("installProvince"), device.get("installCity"), device.get("installCounty"))
                + str(device, "installAddress");
    }

    /**
     * The names of the area codes, from the area table ("areas": adcode, cityName), else from the county's
     * service provider (providers.json: provinceName, cityName, countyName).
     */
    private static String pcc(State state, JsonElement... codes) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement code : codes) {
            if (code == null || code.isJsonNull()) continue;
            JsonObject area = state.find("areas", "adcode", code.getAsLong());
            if (area != null) sb.append(str(area, "cityName"));
        }
        JsonElement county = codes.length == 3 ? codes[2] : null;
        JsonObject p = sb.length() > 0 || county == null || county.isJsonNull() ? null : state.find("providers", "installCounty", county.getAsLong());
        return p == null ? sb.toString() : str(p, "provinceName") + str(p, "cityName") + str(p, "countyName");
    }

    /** A filter's name from the model's filters (models.json: filters[filterId, filterName]). */
    private static String filterName(JsonObject model, long filterId) {
        if (model == null || !model.has("filters")) return "";
        for (JsonElement e : model.getAsJsonArray("filters")) {
            if (State.num(e.getAsJsonObject(), "filterId") == filterId) return str(e.getAsJsonObject(), "filterName");
        }
        return "";
    }

    /** The model's rent option (models.json: leaseOptions, 82's list) with its modelId, or null. */
    private static JsonObject option(State state, long modelId, long optionsId) {
        JsonObject model = state.find("models", "modelId", modelId);
        if (model == null || !model.has("leaseOptions")) return null;
        for (JsonElement e : model.getAsJsonArray("leaseOptions")) {
            if (State.num(e.getAsJsonObject(), "optionsId") == optionsId) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("modelId", modelId);
                return o;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject msg(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return o;
    }
}

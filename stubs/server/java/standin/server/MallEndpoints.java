// Stand-in for the app's backend: the integral mall (catalogue, reviews, cart, orders, logistics).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespAddShoppingCart;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommodityDetail;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommodityEvaluate;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommodityList;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommodityOrder;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommodityOrderDetail;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommoditySubmit;
import com.quararo.administrator.gysharedwater.bean.resp.RespMallSeries;
import com.quararo.administrator.gysharedwater.bean.resp.RespModifyCommodityNum;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderCommodityList;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderLogistics;
import com.quararo.administrator.gysharedwater.bean.RespShoppingCart;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints 22, 24-31, 48-54, 72. Data: commodities.json {series, products[{..., formats[]}]}, mallCart.json
 * (cart lines {userId, formatId, productNum}), mallOrders.json (orders; a row with "items" [{formatId, num}]
 * and no productList gets its products from the catalogue on start), mallReviews.json; the receiving
 * address comes from the table "addresses" (AddressBean keys + userId). An order's status: 0 待付款 → 49 pays
 * its integral (what the screens show) from the user's integral with the pay password → 1 待发货 → ship(), the
 * stand-in's own step → 2 待收货 → 53 → 3 待评价 → 54 (the order's review) → 4 已完成; 72 cancels 0 → -1.
 */
public final class MallEndpoints {

    private MallEndpoints() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        for (JsonObject order : state.rows("mallOrders", o -> !o.has("productList"))) fillOrder(state, order, items(order.get("items")));
        // 22 商城系列
        server.on(22, RespMallSeries.class, c -> {
            JsonObject o = new JsonObject();
            o.add("list", catalogue(c.state).get("series"));
            return o;
        });
        // 24 商品列表: by series (typeId), title (contains), productType, integral range; on sale only
        server.on(24, RespCommodityList.class, c -> {
            String title = c.has("productTitle") ? c.body.get("productTitle").getAsString().trim() : "";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : products(c.state)) {
                JsonObject bean = commodity(c.state, p);
                if (State.num(p, "status") != 1
                        || c.has("typeId") && State.num(p, "typeId") != c.body.get("typeId").getAsLong()
                        || c.has("productType") && State.num(p, "productType") != c.body.get("productType").getAsLong()
                        || !p.get("productTitle").getAsString().contains(title)
                        || c.has("integralStart") && bean.get("integral").getAsDouble() < c.body.get("integralStart").getAsDouble()
                        || c.has("integralEnd") && bean.get("integral").getAsDouble() > c.body.get("integralEnd").getAsDouble()) continue;
                rows.add(bean);
            }
            return c.page(rows, 10);
        });
        // 25 商品详情 and the units in the user's cart
        server.on(25, RespCommodityDetail.class, c -> {
            JsonObject p = product(c.state, c.body.has("productId") ? c.body.get("productId").getAsLong() : 0);
            JsonObject detail = commodity(c.state, p);
            detail.add("formatList", p.get("formats"));
            JsonObject o = new JsonObject();
            o.add("product", detail);
            o.addProperty("carProductNum", c.user == null ? 0 : cartUnits(c.state, c.userId()));
            return o;
        });
        // 26 商品评价, newest first, with the reviewer's name and avatar
        server.on(26, RespCommodityEvaluate.class, c -> {
            long productId = c.has("productId") ? c.body.get("productId").getAsLong() : 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : c.state.rows("mallReviews", r -> State.num(r, "productId") == productId)) {
                JsonObject review = r.deepCopy();
                JsonObject user = c.state.find("users", "userId", State.num(r, "userId"));
                review.add("nickName", user.get("nickName"));
                review.add("avatar", user.get("avatar"));
                rows.add(review);
            }
            rows.sort(Comparator.comparingLong(r -> -State.num(r, "createTime")));
            return c.page(rows, 10);
        });
        // 27 加入购物车: one unit of the format
        server.on(27, RespAddShoppingCart.class, c -> {
            long me = c.userId();
            JsonObject format = format(c.state, c.has("formatId") ? c.body.get("formatId").getAsLong() : 0);
            JsonObject line = cartLine(c.state, me, format.get("formatId").getAsLong());
            int num = line == null ? 1 : line.get("productNum").getAsInt() + 1;
            if (num > format.get("stockNum").getAsInt()) throw new StandInServer.Fail(1, "库存不足");
            if (line == null) {
                line = new JsonObject();
                line.addProperty("userId", me);
                line.add("formatId", format.get("formatId"));
                c.state.table("mallCart").add(line);
            }
            line.addProperty("productNum", num);
            JsonObject o = new JsonObject();
            o.addProperty("carProductNum", cartUnits(c.state, me));
            return o;
        });
        // 28 购物车
        server.on(28, RespShoppingCart.class, c -> {
            long me = c.userId();
            JsonArray list = new JsonArray();
            for (JsonObject line : c.state.rows("mallCart", l -> State.num(l, "userId") == me)) {
                JsonObject format = format(c.state, State.num(line, "formatId"));
                JsonObject p = product(c.state, format.get("productId").getAsLong());
                JsonObject item = new JsonObject();
                item.add("formatId", format.get("formatId"));
                item.add("formatName", format.get("formatName"));
                item.add("integral", format.get("integral"));
                item.add("money", format.get("cash"));
                item.add("productId", p.get("productId"));
                item.add("listImg", p.get("listImg"));
                item.add("productNum", line.get("productNum"));
                item.add("productTitle", p.get("productTitle"));
                item.add("transportCost", p.get("transportCost"));
                list.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        // 29 修改购物车数量: the new count, 1..stock
        server.on(29, RespModifyCommodityNum.class, c -> {
            long formatId = c.has("formatId") ? c.body.get("formatId").getAsLong() : 0;
            JsonObject line = cartLine(c.state, c.userId(), formatId);
            if (line == null) throw new StandInServer.Fail(1, "购物车中没有该商品");
            int num = c.intArg("changeNum", 0);
            if (num < 1) throw new StandInServer.Fail(1, "数量不能少于1");
            if (num > format(c.state, formatId).get("stockNum").getAsInt()) throw new StandInServer.Fail(1, "库存不足");
            line.addProperty("productNum", num);
            JsonObject o = new JsonObject();
            o.addProperty("productNum", num);
            return o;
        });
        // 30 删除购物车商品: formatIds, comma separated
        server.on(30, BaseResp.class, c -> {
            long me = c.userId();
            for (String id : (c.has("formatIds") ? c.body.get("formatIds").getAsString() : "").split(",")) {
                if (!id.trim().isEmpty()) removeCartLine(c.state, me, Long.parseLong(id.trim()));
            }
            return new JsonObject();
        });
        // 31 确认订单: the products of productJson and the default address
        server.on(31, RespCommodityOrder.class, c -> {
            long me = c.userId();
            JsonArray list = new JsonArray();
            for (JsonObject item : items(productJson(c))) {
                JsonObject format = format(c.state, State.num(item, "formatId"));
                JsonObject p = product(c.state, format.get("productId").getAsLong());
                JsonObject row = new JsonObject();
                row.add("productId", p.get("productId"));
                row.add("productNum", item.get("num"));
                row.add("formatId", format.get("formatId"));
                row.add("productImg", p.get("listImg"));
                row.add("transportCost", p.get("transportCost"));
                row.add("productTitle", p.get("productTitle"));
                row.add("formatName", format.get("formatName"));
                row.add("integral", format.get("integral"));
                row.add("money", format.get("cash"));
                row.add("formatStockNum", format.get("stockNum"));
                list.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("productList", list);
            List<JsonObject> defaults = c.state.rows("addresses", a -> State.num(a, "userId") == me && State.num(a, "defaultAddress") == 1);
            if (!defaults.isEmpty()) o.add("address", defaults.get(0));
            return o;
        });
        // 48 提交订单: status 0, to the chosen (or default) address; the ordered formats leave the cart
        server.on(48, RespCommoditySubmit.class, c -> {
            long me = c.userId();
            JsonObject address = null;
            if (c.has("addressId")) {
                address = c.state.find("addresses", "addressId", c.body.get("addressId").getAsLong());
            } else {
                List<JsonObject> defaults = c.state.rows("addresses", a -> State.num(a, "userId") == me && State.num(a, "defaultAddress") == 1);
                if (!defaults.isEmpty()) address = defaults.get(0);
            }
            if (address == null || State.num(address, "userId") != me) throw new StandInServer.Fail(1, "请选择收货地址");
            List<JsonObject> items = items(productJson(c));
            for (JsonObject item : items) {
                if (item.get("num").getAsInt() > format(c.state, State.num(item, "formatId")).get("stockNum").getAsInt()) {
                    throw new StandInServer.Fail(1, "库存不足");
                }
            }
            long orderId = 5001;
            for (JsonObject o : c.state.rows("mallOrders", o -> true)) orderId = Math.max(orderId, State.num(o, "orderId") + 1);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", orderId);
            order.addProperty("orderNum", "M" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + orderId);
            order.addProperty("userId", me);
            order.addProperty("status", 0);
            order.addProperty("createTime", System.currentTimeMillis());
            JsonObject consignee = new JsonObject();
            consignee.add("name", address.get("consigneeName"));
            consignee.add("phone", address.get("consigneePhone"));
            consignee.addProperty("address", (address.has("ppcName") ? address.get("ppcName").getAsString() : "") + address.get("address").getAsString());
            order.add("consignee", consignee);
            fillOrder(c.state, order, items);
            c.state.table("mallOrders").add(order);
            for (JsonObject item : items) removeCartLine(c.state, me, State.num(item, "formatId"));
            JsonObject o = new JsonObject();
            o.addProperty("orderId", orderId);
            o.add("orderNum", order.get("orderNum"));
            return o;
        });
        // 49 密码支付: the order's integral from the user's integral; stock and sales move
        server.on(49, BaseResp.class, c -> {
            JsonObject order = myOrder(c, 0, "订单不是待付款状态");
            JsonObject user = c.user();
            c.state.checkPayPassword(user, c.has("payPassword") ? c.body.get("payPassword").getAsString() : "");
            JsonObject account = user.getAsJsonObject("account");
            double integral = order.get("totalIntegral").getAsDouble();
            if (integral > account.get("integral").getAsDouble()) throw new StandInServer.Fail(12, "积分不足");
            String desc = "积分商城兑换 " + order.get("orderNum").getAsString();
            if (integral > 0) c.state.changeAccount(user, 4, -integral, desc);
            for (JsonElement e : order.getAsJsonArray("productList")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject format = format(c.state, State.num(p, "formatId"));
                format.addProperty("stockNum", format.get("stockNum").getAsInt() - p.get("productNum").getAsInt());
                format.addProperty("salesNum", format.get("salesNum").getAsInt() + p.get("productNum").getAsInt());
            }
            order.addProperty("status", 1);
            order.addProperty("payMethod", 1);
            order.addProperty("payTime", System.currentTimeMillis());
            return msg("兑换成功");
        });
        // 50 我的订单: by status (absent = all but cancelled), newest first
        server.on(50, RespOrderCommodityList.class, c -> {
            long me = c.userId();
            List<JsonObject> rows = c.state.rows("mallOrders", o -> State.num(o, "userId") == me
                    && (c.has("status") ? State.num(o, "status") == c.body.get("status").getAsLong() : State.num(o, "status") >= 0));
            rows.sort(Comparator.comparingLong(o -> -State.num(o, "createTime")));
            return c.page(rows, 10);
        });
        // 51 订单详情
        server.on(51, RespCommodityOrderDetail.class, c -> {
            JsonObject o = new JsonObject();
            o.add("data", myOrder(c, null, null));
            return o;
        });
        // 52 物流详情: empty transportNo until shipped
        server.on(52, RespOrderLogistics.class, c -> {
            JsonObject order = myOrder(c, null, null);
            JsonObject o = new JsonObject();
            o.add("order", order);
            o.add("productList", order.get("productList"));
            if (order.has("track")) o.add("track", order.get("track"));
            return o;
        });
        // 53 确认收货: 2 → 3
        server.on(53, BaseResp.class, c -> {
            JsonObject order = myOrder(c, 2, "订单不是待收货状态");
            order.addProperty("status", 3);
            JsonObject step = new JsonObject();
            step.addProperty("time", System.currentTimeMillis());
            step.addProperty("text", "已签收");
            JsonArray trackList = new JsonArray();
            trackList.add(step);
            trackList.addAll(order.getAsJsonObject("track").getAsJsonArray("trackList"));
            order.getAsJsonObject("track").add("trackList", trackList);
            return msg("确认收货成功");
        });
        // 54 商品评价: a product of a received order; the order's review completes it → 4
        server.on(54, BaseResp.class, c -> {
            JsonObject order = myOrder(c, 3, "订单不是待评价状态");
            long productId = c.has("productId") ? c.body.get("productId").getAsLong() : 0;
            JsonObject product = null;
            for (JsonElement e : order.getAsJsonArray("productList")) {
                if (State.num(e.getAsJsonObject(), "productId") == productId) product = e.getAsJsonObject();
            }
            if (product == null) throw new StandInServer.Fail(1, "订单中没有该商品");
            if (State.num(product, "evaluate") == 1) throw new StandInServer.Fail(1, "该商品已评价");
            String content = c.has("evaluateContent") ? c.body.get("evaluateContent").getAsString().trim() : "";
            int score = c.intArg("evaluateScore", 0);
            if (content.isEmpty()) throw new StandInServer.Fail(1, "评论内容不能为空");
            if (score < 1 || score > 5) throw new StandInServer.Fail(1, "评分应为1到5星");
            JsonObject review = new JsonObject();
            review.addProperty("evaluateId", c.state.table("mallReviews").size() + 1);
            review.addProperty("productId", productId);
            review.add("orderId", order.get("orderId"));
            review.addProperty("userId", c.userId());
            review.addProperty("evaluateScore", score);
            review.addProperty("evaluateContent", content);
            JsonArray imgs = new JsonArray();
            String base = Uploads.fileHttp();
            for (String src : (c.has("evaluateImg") ? c.body.get("evaluateImg").getAsString() : "").split(",")) {
                if (!src.trim().isEmpty()) imgs.add(src.trim().startsWith("http") ? src.trim() : base + src.trim());
            }
            review.add("evaluateImg", imgs);
            review.addProperty("createTime", System.currentTimeMillis());
            c.state.table("mallReviews").add(review);
            product.addProperty("evaluate", 1);
            order.addProperty("status", 4);
            return msg("评价成功");
        });
        // 72 取消订单: 0 → -1
        server.on(72, BaseResp.class, c -> {
            myOrder(c, 0, "只能取消待付款的订单").addProperty("status", -1);
            return msg("订单已取消");
        });
    }

    /**
     * The stand-in's own shipping step (no screen ships): a paid order (status 1) goes to 2 with a carrier, a
     * tracking number and its first track entry. Run by a test's own call.
     */
    public static void ship(State state, long orderId) {
        JsonObject order = state.find("mallOrders", "orderId", orderId);
        if (order == null || State.num(order, "status") != 1) throw new IllegalStateException("order " + orderId + " is not waiting to ship");
        JsonObject track = new JsonObject();
        track.addProperty("transportName", "顺丰速运");
        track.addProperty("transportNo", "SF" + (1020300000L + orderId));
        track.add("trackList", new JsonArray());
        JsonObject step = new JsonObject();
        step.addProperty("time", System.currentTimeMillis());
        step.addProperty("text", "顺丰速运已收取快件");
        track.getAsJsonArray("trackList").add(step);
        order.add("track", track);
        order.addProperty("status", 2);
    }

    private static JsonObject msg(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", text);
        return o;
    }

    /** The user's order named by orderId, in the status given (null = any). */
    private static JsonObject myOrder(StandInServer.Call c, Integer status, String wrongStatus) {
        long me = c.userId();
        JsonObject order = c.state.find("mallOrders", "orderId", c.has("orderId") ? c.body.get("orderId").getAsLong() : 0);
        if (order == null || State.num(order, "userId") != me || State.num(order, "status") < 0) throw new StandInServer.Fail(1, "订单不存在");
        if (status != null && State.num(order, "status") != status) throw new StandInServer.Fail(1, wrongStatus);
        return order;
    }

    /** Fills an order's productList and totals from the catalogue: [{formatId, num}]. */
    private static void fillOrder(State state, JsonObject order, List<JsonObject> items) {
        JsonArray list = new JsonArray();
        double integral = 0, money = 0, transport = 0;
        int units = 0;
        for (JsonObject item : items) {
            JsonObject format = format(state, State.num(item, "formatId"));
            JsonObject p = product(state, format.get("productId").getAsLong());
            int num = item.get("num").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("evaluate", 0);
            row.add("money", format.get("cash"));
            row.add("transportCost", p.get("transportCost"));
            row.add("productId", p.get("productId"));
            row.add("formatName", format.get("formatName"));
            row.add("formatId", format.get("formatId"));
            row.add("productTitle", p.get("productTitle"));
            row.add("integral", format.get("integral"));
            row.addProperty("productNum", num);
            row.add("productImg", p.get("listImg"));
            list.add(row);
            integral += format.get("integral").getAsDouble() * num;
            money += format.get("cash").getAsDouble() * num;
            transport = Math.max(transport, p.get("transportCost").getAsDouble());
            units += num;
        }
        order.add("productList", list);
        order.addProperty("totalIntegral", integral);
        order.addProperty("transportCost", transport);
        order.addProperty("totalMoney", money + transport);
        order.addProperty("totalProducNum", String.valueOf(units));
        order.remove("items");
    }

    /** The items [{formatId, num}] of productJson (a JSON array in a string); Fail when empty or wrong. */
    private static JsonElement productJson(StandInServer.Call c) {
        try {
            JsonElement e = new JsonParser().parse(c.has("productJson") ? c.body.get("productJson").getAsString() : "");
            if (e.isJsonArray() && e.getAsJsonArray().size() > 0) return e;
        } catch (RuntimeException e) {
            // falls through to the failure below
        }
        throw new StandInServer.Fail(1, "您订单中没有任何商品");
    }

    private static List<JsonObject> items(JsonElement array) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (!item.has("num") || item.get("num").getAsInt() < 1) throw new StandInServer.Fail(1, "商品数量不能少于1");
            items.add(item);
        }
        return items;
    }

    private static JsonObject catalogue(State state) {
        return state.doc("commodities");
    }

    private static List<JsonObject> products(State state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalogue(state).getAsJsonArray("products")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject product(State state, long productId) {
        for (JsonObject p : products(state)) if (State.num(p, "productId") == productId) return p;
        throw new StandInServer.Fail(1, "商品不存在");
    }

    private static JsonObject format(State state, long formatId) {
        for (JsonObject p : products(state)) {
            for (JsonElement f : p.getAsJsonArray("formats")) {
                if (State.num(f.getAsJsonObject(), "formatId") == formatId) {
                    JsonObject format = f.getAsJsonObject();
                    format.add("productId", p.get("productId"));
                    return format;
                }
            }
        }
        throw new StandInServer.Fail(1, "商品规格不存在");
    }

    /** A product as CommodityBean: its lowest format price, total stock and sales, review count. */
    private static JsonObject commodity(State state, JsonObject p) {
        JsonObject bean = p.deepCopy();
        bean.remove("formats");
        double integral = Double.MAX_VALUE, cash = Double.MAX_VALUE;
        int stock = 0, sales = 0;
        for (JsonElement e : p.getAsJsonArray("formats")) {
            JsonObject f = e.getAsJsonObject();
            integral = Math.min(integral, f.get("integral").getAsDouble());
            cash = Math.min(cash, f.get("cash").getAsDouble());
            stock += f.get("stockNum").getAsInt();
            sales += f.get("salesNum").getAsInt();
        }
        bean.addProperty("integral", integral);
        bean.addProperty("cash", cash);
        bean.addProperty("stockNum", stock);
        bean.addProperty("productNum", String.valueOf(stock));
        bean.addProperty("salesNum", sales);
        bean.addProperty("evaluate", state.rows("mallReviews", r -> State.num(r, "productId") == State.num(p, "productId")).size());
        return bean;
    }

    private static JsonObject cartLine(State state, long userId, long formatId) {
        List<JsonObject> found = state.rows("mallCart", l -> State.num(l, "userId") == userId && State.num(l, "formatId") == formatId);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void removeCartLine(State state, long userId, long formatId) {
        JsonObject line = cartLine(state, userId, formatId);
        if (line != null) state.table("mallCart").remove(line);
    }

    private static int cartUnits(State state, long userId) {
        int units = 0;
        for (JsonObject l : state.rows("mallCart", l -> State.num(l, "userId") == userId)) units += l.get("productNum").getAsInt();
        return units;
    }
}

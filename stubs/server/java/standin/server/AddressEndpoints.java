// Stand-in for the app's backend: the area tree, reverse geocoding, and each user's delivery addresses.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespAddressDetail;
import com.quararo.administrator.gysharedwater.bean.resp.RespAddressList;
import com.quararo.administrator.gysharedwater.bean.resp.RespArea;
import com.quararo.administrator.gysharedwater.bean.resp.RespLocationAreaInfo;

import java.util.List;

/**
 * Endpoints 12, 44, 45, 46, 47, 75; data: areas.json (adcode, cityName, parent: 0 for a province; a county
 * has its centre, longitude/latitude), addresses.json (AddressBean keys + userId; ppcName is kept as the
 * joined names of the three codes). A user has at most one default address (defaultAddress 1).
 */
final class AddressEndpoints {

    private AddressEndpoints() {
    }

    static void register(StandInServer server) {
        // 12 地区列表: the children of adcode, the provinces when it is absent; [] below a county
        server.on(12, RespArea.class, c -> {
            long parent = c.has("adcode") ? c.body.get("adcode").getAsLong() : 0;
            JsonArray list = new JsonArray();
            for (JsonObject a : c.state.rows("areas", a -> State.num(a, "parent") == parent)) {
                JsonObject o = new JsonObject();
                o.add("adcode", a.get("adcode"));
                o.add("cityName", a.get("cityName"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        // 75 定位地区: the county whose centre is nearest to the point, with its city and province
        server.on(75, RespLocationAreaInfo.class, c -> {
            if (!c.has("longitude") || !c.has("latitude")) throw new StandInServer.Fail(1, "定位信息不完整");
            double lon = c.body.get("longitude").getAsDouble(), lat = c.body.get("latitude").getAsDouble();
            JsonObject county = null;
            double best = Double.MAX_VALUE;
            for (JsonObject a : c.state.rows("areas", a -> a.has("longitude"))) {
                double d = Math.pow(a.get("longitude").getAsDouble() - lon, 2) + Math.pow(a.get("latitude").getAsDouble() - lat, 2);
                if (d < best) {
                    best = d;
                    county = a;
                }
            }
            if (county == null) throw new StandInServer.Fail(1, "无法定位所在地区");
            JsonObject city = c.state.find("areas", "adcode", State.num(county, "parent"));
            JsonObject province = c.state.find("areas", "adcode", State.num(city, "parent"));
            JsonObject o = new JsonObject();
            o.add("provinceCode", province.get("adcode"));
            o.add("cityCode", city.get("adcode"));
            o.add("countyCode", county.get("adcode"));
            o.addProperty("pccName", province.get("cityName").getAsString() + city.get("cityName").getAsString()
                    + county.get("cityName").getAsString());
            return o;
        });
        // 44 收货地址列表
        server.on(44, RespAddressList.class, c -> {
            long me = c.userId();
            JsonArray list = new JsonArray();
            for (JsonObject a : c.state.rows("addresses", a -> State.num(a, "userId") == me)) list.add(a);
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        // 45 地址操作: op 1 sets the address as the default (again on the default: unsets it), op 9 deletes it
        server.on(45, BaseResp.class, c -> {
            JsonObject address = own(c);
            int op = c.intArg("op", -1);
            if (op == 1) {
                boolean wasDefault = State.num(address, "defaultAddress") == 1;
                for (JsonObject a : c.state.rows("addresses", a -> State.num(a, "userId") == c.userId())) {
                    a.addProperty("defaultAddress", 0);
                }
                address.addProperty("defaultAddress", wasDefault ? 0 : 1);
            } else if (op == 9) {
                c.state.table("addresses").remove(address);
            } else {
                throw new StandInServer.Fail(1, "不支持的操作");
            }
            return new JsonObject();
        });
        // 46 地址详情
        server.on(46, RespAddressDetail.class, c -> {
            JsonObject o = new JsonObject();
            o.add("data", own(c));
            return o;
        });
        // 47 保存地址: a new one without addressId (the user's first is the default), else an update
        server.on(47, BaseResp.class, c -> {
            long me = c.userId();
            String name = str(c, "consigneeName"), phone = str(c, "consigneePhone"), detail = str(c, "address");
            if (name.isEmpty()) throw new StandInServer.Fail(1, "收货人不能为空");
            if (!phone.matches("1\\d{10}")) throw new StandInServer.Fail(1, "请输入正确联系号码");
            if (detail.isEmpty()) throw new StandInServer.Fail(1, "详细地址不能为空");
            String ppcName = ppcName(c);
            JsonObject address;
            if (c.has("addressId")) {
                address = own(c);
            } else {
                long id = 1;
                for (JsonElement e : c.state.table("addresses")) id = Math.max(id, State.num(e.getAsJsonObject(), "addressId") + 1);
                address = new JsonObject();
                address.addProperty("addressId", id);
                address.addProperty("userId", me);
                address.addProperty("defaultAddress", c.state.rows("addresses", a -> State.num(a, "userId") == me).isEmpty() ? 1 : 0);
                c.state.table("addresses").add(address);
            }
            address.addProperty("consigneeName", name);
            address.addProperty("consigneePhone", phone);
            for (String key : new String[]{"addressProvince", "addressCity", "addressCounty"}) address.add(key, c.body.get(key));
            address.addProperty("ppcName", ppcName);
            address.addProperty("address", detail);
            if (c.intArg("defaultAddress", 0) == 1) {
                for (JsonObject a : c.state.rows("addresses", a -> State.num(a, "userId") == me)) a.addProperty("defaultAddress", 0);
                address.addProperty("defaultAddress", 1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("msg", "收货地址已保存");
            return o;
        });
    }

    /** The caller's address that the body's addressId names; Fail when there is none. */
    private static JsonObject own(StandInServer.Call c) {
        long me = c.userId();
        JsonObject address = c.has("addressId") ? c.state.find("addresses", "addressId", c.body.get("addressId").getAsLong()) : null;
        if (address == null || State.num(address, "userId") != me) throw new StandInServer.Fail(1, "收货地址不存在");
        return address;
    }

    /** The names of the body's province, city and county, which must be a county of a city of the province. */
    private static String ppcName(StandInServer.Call c) {
        String[] keys = {"addressProvince", "addressCity", "addressCounty"};
        StringBuilder sb = new StringBuilder();
        long parent = 0;
        for (String key : keys) {
            JsonObject area = c.has(key) ? c.state.find("areas", "adcode", c.body.get(key).getAsLong()) : null;
            if (area == null || State.num(area, "parent") != parent) throw new StandInServer.Fail(1, "请选择区域");
            sb.append(area.get("cityName").getAsString());
            parent = State.num(area, "adcode");
        }
        return sb.toString();
    }

    private static String str(StandInServer.Call c, String key) {
        return c.has(key) ? c.body.get(key).getAsString().trim() : "";
    }
}

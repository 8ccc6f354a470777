// Stand-in for the app's backend: devices (scene groups, the user's device list).
package standin.server;

import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.bean.resp.RespDeviceScenes;
import com.quararo.administrator.gysharedwater.bean.resp.RespEquipment;

import java.util.List;

/** Endpoints 57, 59; data: groups.json, models.json, devices.json (each device names its userId, modelId, groupId). */
final class DeviceEndpoints {

    /** Keys of 59's body that filter the list on the device's value under the same key. */
    private static final String[] FILTERS = {"groupId", "modelId", "rentStatus", "online", "status",
            "installProvince", "installCity", "installCounty"};

    private DeviceEndpoints() {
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

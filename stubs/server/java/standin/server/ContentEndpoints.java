// Stand-in for the app's backend: content and settings (app version, home advert and news, customer service).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.bean.resp.RespCustomerService;
import com.quararo.administrator.gysharedwater.bean.resp.RespHomeAdvert;
import com.quararo.administrator.gysharedwater.bean.resp.RespVersion;

import java.util.Comparator;
import java.util.List;

/** Endpoints 5, 66, 68; data: versions.json, content.json, service.json. No login needed. */
final class ContentEndpoints {

    private ContentEndpoints() {
    }

    static void register(StandInServer server) {
        // 5 最新版本: the highest versionNum of the platform the body names (0 = Android)
        server.on(5, RespVersion.class, c -> {
            int platform = c.intArg("platform", 0);
            List<JsonObject> versions = c.state.rows("versions", v -> State.num(v, "platform") == platform);
            versions.sort(Comparator.comparingLong(v -> -State.num(v, "versionNum")));
            JsonObject o = new JsonObject();
            if (!versions.isEmpty()) o.add("version", versions.get(0));
            return o;
        });
        // 66 首页广告: slides, the newest `limit` news titles (all when absent) and the bulletin
        server.on(66, RespHomeAdvert.class, c -> {
            JsonObject content = c.state.doc("content");
            List<JsonObject> news = c.state.rows("news", n -> true);
            news.sort(Comparator.comparingLong(n -> -State.num(n, "time")));
            JsonArray titles = new JsonArray();
            for (JsonObject n : news.subList(0, Math.min(news.size(), c.intArg("limit", news.size())))) {
                JsonObject t = new JsonObject();
                t.add("newsTitle", n.get("title"));
                titles.add(t);
            }
            JsonObject o = new JsonObject();
            o.add("slideList", content.get("slides"));
            o.add("newsList", titles);
            o.add("bulletin", content.get("bulletin"));
            return o;
        });
        // 68 客服信息: service-process pages and phone
        server.on(68, RespCustomerService.class, c -> c.state.doc("service"));
    }
}

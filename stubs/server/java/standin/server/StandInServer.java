// Stand-in for the app's backend (which can't be had): an HTTP server on 127.0.0.1 with its state in memory.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens at the address of ApiPaths' base URL and routes by URL path: endpoint n answers at the path of
 * ApiPaths.getPath(n). Every reply is HTTP 200 with a JSON object carrying code (0 ok, -1 not logged in,
 * else an error described by msg) and msg; a success reply has every field of the endpoint's Resp class
 * (see Shape). Requests are handled one at a time, so handlers read and change the state without locks.
 *
 * <pre>
 * StandInServer server = StandInServer.start();   // loads stubs/server/data afresh
 * String token = server.state().login("13800000001");
 * ...
 * server.stop();
 * </pre>
 */
public class StandInServer {

    /** One endpoint's work: the payload of the reply, computed from the call and the state. */
    public interface Handler {
        JsonObject handle(Call call);
    }

    /** A reply other than success: code -1 (not logged in) or another error code with its message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as a handler sees it. user is null when the User-Token header names no session. */
    public static class Call {
        public final int n;
        public final JsonObject body;
        public final String token;
        public final JsonObject user;
        public final State state;

        Call(int n, JsonObject body, String token, JsonObject user, State state) {
            this.n = n;
            this.body = body;
            this.token = token;
            this.user = user;
            this.state = state;
        }

        /** The logged-in user; without one the reply is code -1. */
        public JsonObject user() {
            if (user == null) throw new Fail(-1, "请先登录");
            return user;
        }

        public long userId() {
            return user().get("userId").getAsLong();
        }

        public boolean has(String key) {
            return body.has(key) && !body.get(key).isJsonNull();
        }

        public int intArg(String key, int absent) {
            return has(key) ? body.get(key).getAsInt() : absent;
        }

        /**
         * The page the body asks for (pageNo, absent = 1; pageSize, absent = pageSize) of the rows, as
         * {list, pageNo, pageSize, totalNum, totalPage}; pageNo echoes the page served.
         */
        public JsonObject page(List<JsonObject> rows, int pageSize) {
            int pageNo = intArg("pageNo", 1);
            int size = intArg("pageSize", pageSize);
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * size; i >= 0 && i < Math.min(rows.size(), pageNo * size); i++) list.add(rows.get(i));
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("pageNo", pageNo);
            o.addProperty("pageSize", size);
            o.addProperty("totalNum", rows.size());
            o.addProperty("totalPage", (rows.size() + size - 1) / size);
            return o;
        }
    }

    private static class Route {
        final int n;
        final Class<?> resp;
        final Handler handler;

        Route(int n, Class<?> resp, Handler handler) {
            this.n = n;
            this.resp = resp;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<JsonObject> calls = new ArrayList<>();

    private StandInServer(State state, int port) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/files/", this::serveFile);
        http.createContext("/pages/", this::serveFile);
        http.createContext("/uploads/", e -> Uploads.serve(e, this.state));
        // 各业务的接口
        ContentEndpoints.register(this);
        UserEndpoints.register(this);
        WalletEndpoints.register(this);
        DeviceEndpoints.register(this);
        StaffEndpoints.register(this);
        SignInEndpoints.register(this);
        ReserveEndpoints.register(this);
        MallEndpoints.register(this);
        Uploads.register(this);
        ProfileEndpoints.register(this);
        AddressEndpoints.register(this);
    }

    /** Loads the data files (stubs/server/data, or the system property standin.data) and starts listening. */
    public static StandInServer start() throws IOException {
        URL url = new URL(ApiPaths.getPath(5));
        int port = url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
        String base = url.getProtocol() + "://" + url.getHost() + ":" + port + "/";
        StandInServer server = new StandInServer(State.load(base), port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public State state() {
        return state;
    }

    /** The calls served so far, oldest first: {n, token, body}. */
    public synchronized List<JsonObject> calls() {
        return new ArrayList<>(calls);
    }

    /** Serves endpoint n at ApiPaths' path for n; its reply is shaped as resp. */
    public void on(int n, Class<?> resp, Handler handler) {
        routes.put(pathOf(ApiPaths.getPath(n)), new Route(n, resp, handler));
    }

    private static String pathOf(String url) {
        try {
            return new URL(url).getPath();
        } catch (IOException e) {
            throw new IllegalArgumentException(url, e);
        }
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        JsonObject reply;
        Route route = routes.get(exchange.getRequestURI().getPath());
        if (route == null) {
            reply = error(404, "stand-in server: no endpoint at " + exchange.getRequestURI().getPath());
        } else {
            JsonObject body = Uploads.isMultipart(exchange) ? Uploads.read(exchange) : readBody(exchange.getRequestBody());
            String token = exchange.getRequestHeaders().getFirst("User-Token");
            JsonObject call = new JsonObject();
            call.addProperty("n", route.n);
            call.addProperty("token", token == null ? "" : token);
            call.add("body", body);
            calls.add(call);
            try {
                JsonObject payload = route.handler.handle(new Call(route.n, body, token, state.userByToken(token), state));
                reply = Shape.fill(route.resp, payload);
            } catch (Fail f) {
                reply = error(f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = error(500, "stand-in server: " + e);
            }
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * {base}files/NAME and {base}pages/NAME: the file NAME under the data directory's files/ or pages/ folder,
     * as it is (200), or 404 when there is none. Not an endpoint, so not in calls().
     */
    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        java.io.File file = new java.io.File(System.getProperty("standin.data", "stubs/server/data"), name);
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().add("Content-Type", type == null ? "application/octet-stream"
                : type.startsWith("text/") ? type + "; charset=utf-8" : type);
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            java.nio.file.Files.copy(file.toPath(), out);
        }
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int r; (r = in.read(buf)) > 0; ) bytes.write(buf, 0, r);
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = new JsonParser().parse(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}

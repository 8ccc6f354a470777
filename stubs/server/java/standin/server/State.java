// Stand-in for the app's backend: its state in memory, loaded from the data files in stubs/server/data.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The server's data: one entry per data file, named by the file (users.json is "users"). A file holding an
 * array is a table (rows are JSON objects, changed in place); a file holding an object is a document.
 * While loading, a string under a key ending in "date" or "time" (any case), such as "2026-12-01" or "2026-12-01 09:30",
 * in Beijing time, becomes epoch milliseconds, and "{base}" in a string becomes the server's base URL.
 * Sessions map a token to a user id; login gives a user a new one.
 */
public class State {

    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();

    static State load(String baseUrl) throws IOException {
        File dir = new File(System.getProperty("standin.data", "stubs/server/data"));
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) throw new IOException("no data directory " + dir.getAbsolutePath());
        State state = new State();
        for (File f : files) {
            try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                String name = f.getName().substring(0, f.getName().length() - 5);
                state.data.put(name, prepare(null, new JsonParser().parse(r), baseUrl));
            }
        }
        return state;
    }

    private static JsonElement prepare(String key, JsonElement e, String baseUrl) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                entry.setValue(prepare(entry.getKey(), entry.getValue(), baseUrl));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, prepare(key, a.get(i), baseUrl));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (key != null && key.toLowerCase().matches(".*(date|time)") && s.matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2})?")) {
                return new JsonPrimitive(millis(s));
            }
            return new JsonPrimitive(s.replace("{base}", baseUrl));
        }
        return e;
    }

    private static long millis(String s) {
        SimpleDateFormat f = new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            return f.parse(s).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(s, e);
        }
    }

    /** A table's rows, in place (an empty table when no data file names it yet). */
    public JsonArray table(String name) {
        JsonElement e = data.get(name);
        if (e == null) data.put(name, e = new JsonArray());
        return e.getAsJsonArray();
    }

    /** A document, in place. */
    public JsonObject doc(String name) {
        JsonElement e = data.get(name);
        if (e == null) data.put(name, e = new JsonObject());
        return e.getAsJsonObject();
    }

    /** The rows of a table that pass the test, in table order. */
    public List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The row whose key holds id, or null. */
    public JsonObject find(String table, String key, long id) {
        List<JsonObject> found = rows(table, o -> o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsLong() == id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The user with this phone number, or null. */
    public JsonObject user(String phone) {
        List<JsonObject> found = rows("users", o -> phone.equals(o.get("phone").getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Starts a session for the user with this phone number and gives its token, as a login does. */
    public String login(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user(phone).get("userId").getAsLong());
        return token;
    }

    /** The user whose session the token names, or null. */
    public JsonObject userByToken(String token) {
        Long userId = token == null ? null : sessions.get(token);
        return userId == null ? null : find("users", "userId", userId);
    }

    /** The account key of a changeAccount number: 1 cash (wallet), 3 remarketing (重消), 4 integral. */
    static String accountKey(int changeAccount) {
        return changeAccount == 3 ? "remarketing" : changeAccount == 4 ? "integral" : "cash";
    }

    /**
     * Checks the user's pay password (the user row's "payPassword", absent = not set): Fail 10 when none is
     * set, Fail 11 when it differs (the codes RespAccountTransfer's errCode uses).
     */
    public void checkPayPassword(JsonObject user, String payPwd) {
        if (!user.has("payPassword") || user.get("payPassword").isJsonNull()) throw new StandInServer.Fail(10, "您还没有设置支付密码");
        if (!user.get("payPassword").getAsString().equals(payPwd)) throw new StandInServer.Fail(11, "支付密码错误");
    }

    /**
     * Moves the user's account changeAccount (1 cash, 3 remarketing, 4 integral) by amount (negative = a debit),
     * logs it in the table "transactions" {userId, changeAccount, logType (0 out, 1 in), changeQuantity,
     * changeOver, logDesc, createTime} and gives the new balance. Fail 12 when a debit exceeds the balance.
     */
    public double changeAccount(JsonObject user, int changeAccount, double amount, String desc) {
        JsonObject account = user.getAsJsonObject("account");
        String key = accountKey(changeAccount);
        double before = account.has(key) ? account.get(key).getAsDouble() : 0;
        double over = Math.round((before + amount) * 100) / 100.0;
        if (over < 0) throw new StandInServer.Fail(12, changeAccount == 4 ? "积分不足" : "余额不足");
        account.addProperty(key, over);
        JsonObject log = new JsonObject();
        log.add("userId", user.get("userId"));
        log.addProperty("changeAccount", changeAccount);
        log.addProperty("logType", amount < 0 ? 0 : 1);
        log.addProperty("changeQuantity", Math.abs(amount));
        log.addProperty("changeOver", over);
        log.addProperty("logDesc", desc);
        log.addProperty("createTime", System.currentTimeMillis());
        table("transactions").add(log);
        return over;
    }

    /**
     * A payment from the user's own account with the pay password, as other areas' pay endpoints do it:
     * checks the password (Fail 10/11), then debits amount from changeAccount (1 cash, 3 remarketing,
     * 4 integral; Fail 12 when short) with a transaction log "desc"; gives the new balance.
     */
    public double payByBalance(JsonObject user, int changeAccount, double amount, String payPwd, String desc) {
        checkPayPassword(user, payPwd);
        return changeAccount(user, changeAccount, -amount, desc);
    }

    static long num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }
}

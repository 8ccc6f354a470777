// Stand-in for the app's backend: file upload (endpoint 15) and the uploaded files, served back.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.bean.resp.RespUpLoadFile;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Endpoint 15 takes a multipart/form-data POST (FileUploadRequest): the text parts become the call's body
 * keys, a file part becomes {filename, bytes (base64)} under its part name. The file is kept in the table
 * "uploads" {src, filename, bytes} and served at fileHttp + src, where fileHttp is {base}uploads and src is
 * the form field path (its {yyyyMM} placeholder filled with this month) + "/" + a numbered file name.
 */
public final class Uploads {

    private Uploads() {
    }

    static void register(StandInServer server) {
        // 15 上传文件
        server.on(15, RespUpLoadFile.class, c -> {
            if (!c.has("file") || !c.body.get("file").isJsonObject()) throw new StandInServer.Fail(1, "没有上传的文件");
            JsonObject file = c.body.getAsJsonObject("file");
            SimpleDateFormat month = new SimpleDateFormat("yyyyMM");
            month.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            String path = c.has("path") ? c.body.get("path").getAsString() : "/upload/{yyyyMM}";
            path = path.replace("{yyyyMM}", month.format(new Date())).replace("yyyyMM", month.format(new Date()));
            String src = (path.endsWith("/") ? path : path + "/") + (c.state.table("uploads").size() + 1) + "-"
                    + file.get("filename").getAsString();
            JsonObject row = file.deepCopy();
            row.addProperty("src", src);
            c.state.table("uploads").add(row);
            JsonObject o = new JsonObject();
            o.addProperty("fileHttp", fileHttp());
            o.addProperty("src", src);
            return o;
        });
    }

    /** Stored photo paths as the URLs they are served at (fileHttp + src); a path that is a URL already stays. */
    static JsonArray urls(JsonArray paths) {
        JsonArray urls = new JsonArray();
        for (JsonElement path : paths) {
            urls.add(path.getAsString().startsWith("http") ? path.getAsString() : fileHttp() + path.getAsString());
        }
        return urls;
    }

    /** Where uploaded files are served: fileHttp + src. */
    static String fileHttp() {
        return base() + "uploads";
    }

    private static String base() {
        try {
            URL url = new URL(ApiPaths.getPath(15));
            return url.getProtocol() + "://" + url.getHost() + (url.getPort() < 0 ? "" : ":" + url.getPort()) + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isMultipart(HttpExchange exchange) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.startsWith("multipart/form-data");
    }

    /** The parts of a multipart/form-data body as a call's body. */
    static JsonObject read(HttpExchange exchange) throws IOException {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        if (!b.find()) return body;
        // ISO-8859-1 keeps every byte as one char, so file parts come back unchanged.
        String all = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename.find()) {
                JsonObject file = new JsonObject();
                file.addProperty("filename", new String(filename.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                file.addProperty("bytes", Base64.getEncoder().encodeToString(bytes));
                body.add(name.group(1), file);
            } else {
                body.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return body;
    }

    /** {base}uploads{src}: an uploaded file as it came (200), or 404. */
    static void serve(HttpExchange exchange, State state) throws IOException {
        String src = exchange.getRequestURI().getPath().substring("/uploads".length());
        for (JsonObject row : state.rows("uploads", r -> src.equals(r.get("src").getAsString()))) {
            byte[] bytes = Base64.getDecoder().decode(row.get("bytes").getAsString());
            String type = java.net.URLConnection.guessContentTypeFromName(src);
            exchange.getResponseHeaders().add("Content-Type", type != null ? type : "application/octet-stream");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) bytes.write(buf, 0, r);
        return bytes.toByteArray();
    }
}

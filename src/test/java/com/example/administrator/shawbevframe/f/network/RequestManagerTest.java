/*
 * Runs RequestManager against a real local HTTP server. The server thread queues each request's
 * headers and replies with the HTTP method echoed back. awaitRequest waits first for the request,
 * then for the callback on the main looper. The one test sends a POST and a GET with a token
 * change between them.
 */
package com.example.administrator.shawbevframe.f.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.example.administrator.shawbevframe.f.callback.ResponseCallback;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The framework's request path: headers on every request, the reply handed to the callback, setToken. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private HttpServer server;
    /**
     * Filled on the server's thread and drained on the test thread, hence a blocking queue.
     */
    private final LinkedBlockingQueue<Headers> requests = new LinkedBlockingQueue<>();
    private JSONObject reply;
    private VolleyError error;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestHeaders());
            // The body's msg is the request method, so a reply shows which request it answers.
            byte[] body = ("{\"code\":0,\"msg\":\"" + exchange.getRequestMethod() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(Object tag, String response) {
        }

        @Override
        public void onJsonSuccess(Object tag, JSONObject response) {
            reply = response;
        }

        @Override
        public void onError(Object tag, VolleyError e) {
            error = e;
        }
    };

    private Headers awaitRequest() throws Exception {
        // Waits up to 10 s for the server to see the request; the callback is awaited separately
        // below.
        Headers headers = requests.poll(10, TimeUnit.SECONDS);
        assertNotNull("the server got no request", headers);
        long end = System.currentTimeMillis() + 10000;
        while (reply == null && error == null && System.currentTimeMillis() < end) {
            // The callback is delivered through the main looper, which Robolectric keeps paused,
            // so the loop idles it until onJsonSuccess or onError has set a field or 10 s pass.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return headers;
    }

    @Test
    public void postAndGetSendHeadersAndDeliverTheReply() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/test";
        RequestManager manager = RequestManager.getInstance(context);
        manager.setToken(context, "first-token");

        manager.postJson(this, "post", url, new JSONObject().put("a", 1), callback);
        Headers post = awaitRequest();
        assertEquals("first-token", post.getFirst("User-Token"));
        assertEquals("1", post.getFirst("version"));
        assertEquals("android", post.getFirst("system"));
        assertNotNull(reply);
        assertEquals("POST", reply.getString("msg"));

        // Cleared so the next awaitRequest waits for the GET's reply instead of returning at once
        // on the POST's.
        reply = null;
        // Changing the token between calls checks that each request reads the current token, not
        // one fixed earlier.
        manager.setToken(context, "second-token");
        manager.get(this, "get", url, callback);
        Headers get = awaitRequest();
        assertEquals("second-token", get.getFirst("User-Token"));
        assertEquals("GET", reply.getString("msg"));
    }
}

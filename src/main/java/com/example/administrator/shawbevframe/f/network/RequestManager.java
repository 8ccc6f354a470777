/*
 * Keeps one Volley request queue for the app and sends JSON POSTs, JSON GETs and multipart uploads
 * through it. Every request carries the same three headers: the stored user token, the app's
 * version code and a fixed system name. These are read from static fields when Volley asks for
 * headers. Each request gets a caller-chosen tag so cancelRequest can drop it, while its listeners
 * report through a ResponseCallback with a separate requestCode. Retries are off on every request,
 * so each is tried once within its timeout.
 */
package com.example.administrator.shawbevframe.f.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.administrator.shawbevframe.http.FileUploadRequest;
import com.example.administrator.shawbevframe.http.UploadFile;
import com.example.administrator.shawbevframe.f.callback.ResponseCallback;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.example.administrator.shawbevframe.util.ApkUtils;
import com.example.administrator.shawbevframe.util.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestManager {
    /**
     * Created lazily by getInstance. The Context given on the first call decides which token and
     * version are read, and later calls ignore their argument.
     */
    private static RequestManager instance;

    /**
     * Milliseconds, used whenever a caller passes a timeout of zero or less.
     */
    public static int DEFAULT_TIMEOUT = 10000;
    private RequestQueue requestQueue;
    /**
     * Static so the header builders of every request read the latest value. It is loaded from
     * SpUtils at construction and replaced by setToken.
     */
    private static String token;
    private static int version;

    /**
     * The queue gets the application context, so it does not hold on to the Activity or Fragment
     * context passed in. That context is only used here for the two reads.
     */
    private RequestManager(Context context) {
        token = SpUtils.getString(context, SessionKeys.getKeyName(4), "");
        version = ApkUtils.getVersionCode(context);
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static RequestManager getInstance(Context context) {
        // The unsynchronised check skips locking once the instance exists. The second check inside
        // the lock stops two threads that both saw null from each building a queue.
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Updates the in-memory token, which requests whose headers are built afterwards pick up. It
     * is also persisted under the same key the constructor reads, so a new process starts with it.
     */
    public void setToken(Context context, String token) {
        this.token = token;
        SpUtils.putString(context, SessionKeys.getKeyName(4), token);
    }

    /**
     * Cancels every queued or running request whose tag equals this one, as set by setTag below. A
     * cancelled request delivers to neither listener.
     */
    public void cancelRequest(Object tag) {
        requestQueue.cancelAll(tag);
    }

    /**
     * tag is used for cancellation, and requestCode is what the callback receives, so they may
     * differ. A timeout of zero or less falls back to DEFAULT_TIMEOUT.
     */
    public void postJson(final Object tag, final Object requestCode, String url, JSONObject jsonObject, int timeOut, final ResponseCallback callback) {
        // The body is logged before sending, so jsonObject must not be null.
        Logger.getInstance().log(getClass().getName(), jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callback.onJsonSuccess(requestCode, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        callback.onError(requestCode, volleyError);
                    }
                }) {

            // Rebuilt on each call from the static fields, so a token changed before the request
            // goes out is the one sent.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("User-Token", token);
                hashMap.put("version", String.valueOf(version));
                hashMap.put("system", "android");
                return hashMap;
            }
        };
        // For example, a timeOut of 0, or the -1 the short overload passes, becomes 10000 ms.
        if (timeOut <= 0) timeOut = DEFAULT_TIMEOUT;
        // Zero retries means one attempt bounded by timeOut. The 1.0 backoff multiplier has no
        // effect without retries.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(timeOut, 0, 1.0f));
        // The tag, not requestCode, is what cancelRequest matches.
        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Same as the full overload, with the default 10000 ms timeout.
     */
    public void postJson(final Object tag, final Object requestCode, String url, JSONObject jsonObject, final ResponseCallback callback) {
        postJson(tag, requestCode, url, jsonObject, -1, callback);
    }

    /**
     * Wraps the one file in a one-element list and delegates to uploadFiles. Single and multi-file
     * uploads therefore share headers, timeout and callbacks.
     */
    public void upload(Object tag, Object requestCode,
                                    String url, String uploadKey, File file,
                                    String mimeType,
                                    Map<String, String> params, ResponseCallback callback) {
        UploadFile uploadFile = new UploadFile(file, uploadKey, mimeType);
        ArrayList<UploadFile> uploadFiles = new ArrayList<>();
        uploadFiles.add(uploadFile);
        uploadFiles(tag, requestCode, url, uploadFiles, params, callback);
    }

    public void uploadFiles(final Object tag, final Object requestCode,
                                       String url, final ArrayList<UploadFile> uploadFileArrayList,
                                       final Map<String, String> params, final ResponseCallback callback) {
        FileUploadRequest request = new FileUploadRequest(Request.Method.POST, url, uploadFileArrayList,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Upload replies arrive as raw strings, so they go to onSuccess rather
                        // than onJsonSuccess.
                        callback.onSuccess(requestCode, s);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onError(requestCode, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Adds the shared headers on top of whatever FileUploadRequest already supplies
                // instead of replacing them.
                Map<String, String> headers = super.getHeaders();
                headers.put("User-Token", token);
                headers.put("version", String.valueOf(version));
                headers.put("system", "android");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Returns the caller's params map itself as the request's parameters.
                return params;
            }
        };
        // Uploads use a fixed 20000 ms timeout with no retries, whatever DEFAULT_TIMEOUT is.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        request.setTag(tag);
        requestQueue.add(request);
    }


    /**
     * A GET with no body whose reply must parse as a JSON object to reach onJsonSuccess. Failures,
     * including a body that does not parse, go to onError.
     */
    public void get(final Object tag, final Object requestCode, String url, int timeOut, final ResponseCallback callback) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        callback.onJsonSuccess(requestCode, jsonObject);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        callback.onError(requestCode, volleyError);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("User-Token", token);
                hashMap.put("version", String.valueOf(version));
                hashMap.put("system", "android");
                return hashMap;
            }


        };
        // Same fallback as postJson: zero or less means DEFAULT_TIMEOUT.
        if (timeOut <= 0) timeOut = DEFAULT_TIMEOUT;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(timeOut, 0, 1.0f));
        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }


    /**
     * Shorthand that passes -1, so the default timeout applies.
     */
    public void get(Object tag, Object requestCode, String url, ResponseCallback callback) {
        get(tag,requestCode,url,-1,callback);
    }
}

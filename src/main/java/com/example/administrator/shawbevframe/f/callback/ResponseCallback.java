package com.example.administrator.shawbevframe.f.callback;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * tag is the requestCode the request was made with. Uploads report through onSuccess, JSON requests
 * through onJsonSuccess.
 */
public interface ResponseCallback {
    void onSuccess(Object tag, String response);

    void onJsonSuccess(Object tag, JSONObject response);

    void onError(Object tag, VolleyError error);
}

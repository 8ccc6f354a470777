package com.example.administrator.shawbevframe.http;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.example.administrator.shawbevframe.R;

/**
 * Volley 错误对应的提示文字
 */
public class ErrorMessageMapper {

    /**
     * A timeout and a failed connection (NoConnectionError is a NetworkError) get their own
     * texts; every other error (a reply that could not be parsed, a server or auth error) gets
     * the parse error text.
     */
    public static int getMessageRes(VolleyError error) {
        if (error instanceof TimeoutError) {
            return R.string.timeout_error;
        } else if (error instanceof NetworkError) {
            return R.string.network_error;
        }
        return R.string.parse_error;
    }
}

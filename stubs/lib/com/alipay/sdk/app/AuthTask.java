// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served): sign-in through Alipay is a third-party service that is not here, so every authorisation answers "not signed in" (resultStatus 6001, the user left without authorising) and no auth_code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Runs the authorisation for the signed auth info. The answer has the SDK's keys:
     * resultStatus, memo and result (the query string that would carry auth_code and result_code).
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}

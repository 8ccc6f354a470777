// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served): payment through Alipay is a billing service that is not here, so every order answers "unpaid" (resultStatus 6001, the user left without paying).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string. The answer has the SDK's keys: resultStatus (9000 paid),
     * memo and result.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}

// Stand-in for the Alipay SDK (com.alipay.sdk.app), which no registry serves (billing: plain stand-in).
// payV2 answers unpaid: resultStatus 6001, the user cancelled. Only a test can make it answer
// otherwise: test code in this package sets nextResult (package-private); payV2 returns it while it is set.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (nextResult != null) {
            return new HashMap<>(nextResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}

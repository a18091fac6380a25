package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

/** Test side only: makes the Alipay stand-in answer paid (resultStatus 9000), or unpaid again. */
public final class PayTaskAnswer {

    private PayTaskAnswer() {
    }

    public static void paid() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
        result.put("memo", "");
        PayTask.nextResult = result;
    }

    public static void unpaid() {
        PayTask.nextResult = null;
    }
}

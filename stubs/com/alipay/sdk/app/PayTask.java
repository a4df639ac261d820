// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. No Alipay app or
// server is reached: payV2 answers resultStatus "6001" (the user cancelled), so a payment stays unpaid. Only a
// test's own call to setNextResultForTest may hand out another resultStatus, for one payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELLED = "6001";
    private static volatile String nextResultForTest;
    private static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payV2 call answers; then back to "6001". */
    public static void setNextResultForTest(String resultStatus) {
        nextResultForTest = resultStatus;
    }

    /** The order string of the last payV2 call (null if none). */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    /**
     * Answers at once and shows nothing, ignoring showLoading; the real payV2 blocks until the
     * Alipay flow ends, so it must run off the main thread.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        String status = nextResultForTest != null ? nextResultForTest : CANCELLED;
        nextResultForTest = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}

/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves: a plain
 * stand-in by the owner's rule; no Alipay app is reached and nothing is paid, so every payment
 * answers as cancelled by the user (resultStatus 6001), as the SDK does when the user backs out.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The SDK's result map: resultStatus, memo, result. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once; the SDK's call blocks.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}

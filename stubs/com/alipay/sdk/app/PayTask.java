// Stand-in for the Alipay payment SDK (not to be had): a billing stand-in that takes no payment.
// payV2 always answers unpaid (resultStatus 6001, cancelled); nothing makes it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
        // the activity would host the payment UI; the stand-in shows none
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Payment stand-in: no payment is made, the order stays unpaid.");
        result.put("result", "");
        return result;
    }
}

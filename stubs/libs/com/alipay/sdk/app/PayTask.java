/*
 * Stand-in for the Alipay SDK (a billing service, not rebuilt): no Alipay app or account exists
 * here, so every payment answers unpaid, in the SDK's result form
 * "resultStatus={..};result={..};memo={..}" with a status that is not the success code.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Answers at once, whatever the order, that nothing was paid.
     */
    public String pay(String orderInfo) {
        return "resultStatus={4000};result={};memo={Alipay is not available}";
    }
}

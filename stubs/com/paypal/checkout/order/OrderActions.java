// Stand-in for PayPal checkout's order actions (the served android-sdk 0.8.8 can't be used here): captures the order of an approval.
package com.paypal.checkout.order;

import android.os.Handler;
import android.os.Looper;

public class OrderActions {
    private final Order order;

    public OrderActions(Order order) {
        this.order = order;
    }

    /** Only a test can make an Approval, so only a test's checkout gets here; it completes on the main thread. */
    public void capture(OnCaptureComplete onCaptureComplete) {
        new Handler(Looper.getMainLooper()).post(() -> onCaptureComplete.onCaptureComplete(new CaptureOrderResult(order)));
    }
}

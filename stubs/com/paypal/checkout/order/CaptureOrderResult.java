// Stand-in for PayPal checkout's CaptureOrderResult (the served android-sdk 0.8.8 can't be used here).
package com.paypal.checkout.order;

public class CaptureOrderResult {
    public final Order order;

    public CaptureOrderResult(Order order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "CaptureOrderResult(captured)";
    }
}

// Stand-in for PayPal checkout's OnCaptureComplete (the served android-sdk 0.8.8 can't be used here).
package com.paypal.checkout.order;

public interface OnCaptureComplete {
    void onCaptureComplete(CaptureOrderResult result);
}

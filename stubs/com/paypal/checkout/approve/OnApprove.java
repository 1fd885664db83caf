// Stand-in for PayPal checkout's OnApprove (the served android-sdk 0.8.8 can't be used here).
package com.paypal.checkout.approve;

public interface OnApprove {
    void onApprove(Approval approval);
}

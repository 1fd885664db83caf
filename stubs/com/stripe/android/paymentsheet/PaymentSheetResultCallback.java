// Stand-in for Stripe's PaymentSheetResultCallback (Stripe SDK not served).
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult result);
}

// Stand-in for Stripe's PaymentSheetResultCallback (Stripe SDK not served): type only.
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
}

// Stand-in for Stripe's DefaultPaymentSheetLauncher (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.paymentsheet;

public class DefaultPaymentSheetLauncher {
    public static void c(PaymentSheetResultCallback callback, PaymentSheetResult result) {}
}

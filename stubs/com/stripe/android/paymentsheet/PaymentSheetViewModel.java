// Stand-in for Stripe's PaymentSheetViewModel (Stripe SDK not served): the Kotlin-internal method the app's merged lambda calls; it does nothing here.
package com.stripe.android.paymentsheet;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

public class PaymentSheetViewModel {
    public void onGooglePayResult$paymentsheet_release(GooglePayPaymentMethodLauncher.Result result) {}
}

// Stand-in for Stripe's DefaultFlowController (Stripe SDK not served): the Kotlin-internal methods the app's merged lambdas call; they do nothing here.
package com.stripe.android.paymentsheet.flowcontroller;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.PaymentOptionResult;

public class DefaultFlowController {
    public void onGooglePayResult$paymentsheet_release(GooglePayPaymentMethodLauncher.Result result) {}

    public void onPaymentOptionResult$paymentsheet_release(PaymentOptionResult result) {}

    public void onPaymentResult$paymentsheet_release(PaymentResult result) {}
}

// Stand-in for Stripe's PaymentLauncher (Stripe SDK not served): its result callback only.
package com.stripe.android.payments.paymentlauncher;

public class PaymentLauncher {
    public interface PaymentResultCallback {
        void onPaymentResult(PaymentResult result);
    }
}

// Stand-in for Stripe's PaymentLauncherConfirmationActivity (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.payments.paymentlauncher;

public class PaymentLauncherConfirmationActivity {
    public static void m(PaymentLauncherConfirmationActivity activity, PaymentResult result) {}
}

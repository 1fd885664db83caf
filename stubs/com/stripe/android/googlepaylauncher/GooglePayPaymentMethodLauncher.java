// Stand-in for Stripe's GooglePayPaymentMethodLauncher (Stripe SDK not served): type only.
package com.stripe.android.googlepaylauncher;

public class GooglePayPaymentMethodLauncher {
    public static class Result {}
}

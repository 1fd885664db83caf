// Stand-in for Stripe's PaymentAuthWebViewActivity (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.view;

public class PaymentAuthWebViewActivity {
    public static void m(PaymentAuthWebViewActivity activity, Boolean value) {}
}

// Stand-in for Stripe's PaymentMethodsActivity (Stripe SDK not served): R8-renamed lambda bodies and a Kotlin-internal method; they do nothing here.
package com.stripe.android.view;

public class PaymentMethodsActivity {
    public static void o(PaymentMethodsActivity activity, String message) {}

    /** The second argument is the app's jj.p_2 at the only call site. */
    public static void p(PaymentMethodsActivity activity, Object result) {}

    public static void q(PaymentMethodsActivity activity, Boolean value) {}

    public void onAddPaymentMethodResult$payments_core_release(AddPaymentMethodActivityStarter.Result result) {}
}

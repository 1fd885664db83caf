// Stand-in for Stripe's PaymentFlowActivity (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.view;

public class PaymentFlowActivity {
    /** The second argument is the app's jj.p_2 at the only call site. */
    public static void o(PaymentFlowActivity activity, Object result) {}
}

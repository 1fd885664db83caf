// Stand-in for Stripe's AddPaymentMethodActivity (Stripe SDK not served): R8-renamed lambda bodies, they do nothing here.
package com.stripe.android.view;

public class AddPaymentMethodActivity {
    /** The second argument is the app's jj.p_2 at the only call site. */
    public static void m(AddPaymentMethodActivity activity, Object result) {}

    /** The second argument is the app's results.OperationResult at the only call site. */
    public static void o(AddPaymentMethodActivity activity, Object result) {}
}

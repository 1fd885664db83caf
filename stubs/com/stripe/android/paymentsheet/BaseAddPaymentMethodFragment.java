// Stand-in for Stripe's BaseAddPaymentMethodFragment (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.paymentsheet;

public class BaseAddPaymentMethodFragment {
    public static void l(BaseAddPaymentMethodFragment fragment, Boolean value) {}
}

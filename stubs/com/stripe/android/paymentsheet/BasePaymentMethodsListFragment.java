// Stand-in for Stripe's BasePaymentMethodsListFragment (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.paymentsheet;

import android.view.View;

public class BasePaymentMethodsListFragment {
    public static void l(BasePaymentMethodsListFragment fragment, View view) {}
}

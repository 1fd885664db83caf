// Stand-in for Stripe's AddPaymentMethodsAdapter (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.paymentsheet;

import android.view.View;

public class AddPaymentMethodsAdapter {
    public static void d(AddPaymentMethodsAdapter adapter, AddPaymentMethodViewHolder holder, View view) {}

    public static class AddPaymentMethodViewHolder {}
}

// Stand-in for Stripe's AddPaymentMethodFpxView (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.view;

import com.stripe.android.model.BankStatuses;

public class AddPaymentMethodFpxView {
    public static void a(AddPaymentMethodFpxView view, BankStatuses statuses) {}
}

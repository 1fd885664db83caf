// Stand-in for Stripe's AddPaymentMethodActivityStarter (Stripe SDK not served): type only.
package com.stripe.android.view;

public class AddPaymentMethodActivityStarter {
    public static class Result {}
}

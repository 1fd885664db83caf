// Stand-in for Stripe's PaymentOptionContract (Stripe SDK not served): type only.
package com.stripe.android.paymentsheet;

public class PaymentOptionContract {
    public static class Args {}
}

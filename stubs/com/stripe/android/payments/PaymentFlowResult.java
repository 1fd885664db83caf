// Stand-in for Stripe's PaymentFlowResult (Stripe SDK not served): type only.
package com.stripe.android.payments;

public class PaymentFlowResult {
    public static class Unvalidated {}
}

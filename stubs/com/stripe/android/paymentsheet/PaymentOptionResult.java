// Stand-in for Stripe's PaymentOptionResult (Stripe SDK not served): type only.
package com.stripe.android.paymentsheet;

public class PaymentOptionResult {
}

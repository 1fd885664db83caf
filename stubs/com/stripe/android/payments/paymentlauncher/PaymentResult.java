// Stand-in for Stripe's PaymentResult (Stripe SDK not served): type only.
package com.stripe.android.payments.paymentlauncher;

public class PaymentResult {
}

// Stand-in for Stripe's PaymentSheetResult (Stripe SDK not served): type only.
package com.stripe.android.paymentsheet;

public class PaymentSheetResult {
}

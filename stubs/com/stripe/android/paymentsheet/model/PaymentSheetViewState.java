// Stand-in for Stripe's PaymentSheetViewState (Stripe SDK not served): type only.
package com.stripe.android.paymentsheet.model;

public class PaymentSheetViewState {
}

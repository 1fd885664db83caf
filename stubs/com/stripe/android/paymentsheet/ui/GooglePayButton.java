// Stand-in for Stripe's GooglePayButton (Stripe SDK not served): type only.
package com.stripe.android.paymentsheet.ui;

public class GooglePayButton {
}

// Stand-in for Stripe's PrimaryButton (Stripe SDK not served): type only.
package com.stripe.android.paymentsheet.ui;

public class PrimaryButton {
}

// Stand-in for Stripe's PaymentSessionData (Stripe SDK not served): type only.
package com.stripe.android;

public class PaymentSessionData {
}

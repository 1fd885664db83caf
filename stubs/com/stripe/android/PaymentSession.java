// Stand-in for Stripe's PaymentSession (Stripe SDK not served): R8-renamed lambda bodies the app's merged lambdas call; they do nothing here.
package com.stripe.android;

public class PaymentSession {
    public static void a(PaymentSession session, PaymentSessionData data) {}

    public static void c(PaymentSession session, PaymentSessionViewModel.NetworkState state) {}
}

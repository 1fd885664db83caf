// Stand-in for Stripe's PaymentSessionViewModel (Stripe SDK not served): type only.
package com.stripe.android;

public class PaymentSessionViewModel {
    public static class NetworkState {}
}

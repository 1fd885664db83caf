// Stand-in for Stripe's PaymentMethod model (Stripe SDK not served): the id the app sends to its backend.
package com.stripe.android.model;

public class PaymentMethod {
    public final String id;

    public PaymentMethod(String id) {
        this.id = id;
    }
}

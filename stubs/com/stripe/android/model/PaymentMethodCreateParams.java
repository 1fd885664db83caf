// Stand-in for Stripe's PaymentMethodCreateParams (Stripe SDK not served): the card read from CardInputWidget.
package com.stripe.android.model;

public final class PaymentMethodCreateParams {
    public final String number;
    public final int expiryMonth;
    public final int expiryYear;
    public final String cvc;

    public PaymentMethodCreateParams(String number, int expiryMonth, int expiryYear, String cvc) {
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc;
    }
}

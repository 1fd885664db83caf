// Stand-in for PayPal checkout's PurchaseUnit (the served android-sdk 0.8.8 can't be used here).
package com.paypal.checkout.order;

/**
 * Keeps only amount and description; the SDK's PurchaseUnit also holds items and shipping.
 */
public class PurchaseUnit {
    public final Amount amount;
    public final String description;

    PurchaseUnit(Amount amount, String description) {
        this.amount = amount;
        this.description = description;
    }

    public static class Builder {
        private Amount amount;
        private String description;

        public Builder amount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public PurchaseUnit build() {
            return new PurchaseUnit(amount, description);
        }
    }
}

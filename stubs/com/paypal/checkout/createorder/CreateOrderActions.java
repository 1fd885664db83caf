// Stand-in for PayPal checkout's CreateOrderActions (the served android-sdk 0.8.8 can't be used here): keeps the order the app builds; with no PayPal server it is never created remotely.
package com.paypal.checkout.createorder;

import com.paypal.checkout.order.Order;

public class CreateOrderActions {
    private Order order;

    /** No PayPal server answers, so no order is created and the checkout goes no further. */
    public void create(Order order, OnOrderCreated onOrderCreated) {
        this.order = order;
    }

    /** The order last handed to create, or null. */
    public Order getOrder() {
        return order;
    }

    /** The app only ever passes null here. */
    public interface OnOrderCreated {
    }
}

// Stand-in for PayPal checkout's Approval (the served android-sdk 0.8.8 can't be used here): a buyer's approval needs PayPal, so outside tests none is ever made.
package com.paypal.checkout.approve;

import com.paypal.checkout.order.Order;
import com.paypal.checkout.order.OrderActions;

public class Approval {
    private final OrderActions orderActions;

    /** Test-only: the app never approves an order itself. */
    public Approval(Order order) {
        this.orderActions = new OrderActions(order);
    }

    public OrderActions getOrderActions() {
        return orderActions;
    }
}

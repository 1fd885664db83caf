// Stand-in for PayPal checkout's CreateOrder (the served android-sdk 0.8.8 can't be used here): the app builds its order in it.
package com.paypal.checkout.createorder;

public interface CreateOrder {
    void create(CreateOrderActions createOrderActions);
}

// Stand-in for PayPal checkout's Order (the served android-sdk 0.8.8 can't be used here).
package com.paypal.checkout.order;

import com.paypal.checkout.createorder.OrderIntent;

import java.util.List;

public class Order {
    public final OrderIntent intent;
    public final AppContext appContext;
    public final List<PurchaseUnit> purchaseUnits;
    /** The app always passes null here. */
    public final Object payee;

    public Order(OrderIntent intent, AppContext appContext, List<PurchaseUnit> purchaseUnits, Object payee) {
        this.intent = intent;
        this.appContext = appContext;
        this.purchaseUnits = purchaseUnits;
        this.payee = payee;
    }
}

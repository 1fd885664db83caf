/*
 * Builds the PayPal order for the PaymentPaypal screen when the SDK asks for one. The order has a
 * single purchase unit, priced in US dollars from the plan's price and described by the plan. Its
 * capture intent matches the capture that PaypalApproveHandler runs after approval.
 */
package app.checkout;

import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.OrderIntent;
import com.paypal.checkout.createorder.UserAction;
import com.paypal.checkout.order.Amount;
import com.paypal.checkout.order.AppContext;
import com.paypal.checkout.order.Order;
import com.paypal.checkout.order.PurchaseUnit;
import com.fenlanex.ui.payment.PaymentPaypal;

import java.util.ArrayList;

public final class PaypalCreateOrder implements CreateOrder {

    public final PaymentPaypal paypalPayment;

    public PaypalCreateOrder(PaymentPaypal paypalPayment) {
        this.paypalPayment = paypalPayment;
    }

    @Override
    public void create(CreateOrderActions createOrderActions) {
        var purchaseUnits = new ArrayList<PurchaseUnit>();
        // The price string is passed through as is, so the plan's price must already be a US
        // dollar amount in the form the builder takes.
        purchaseUnits.add(new PurchaseUnit.Builder()
                .amount(new Amount.Builder()
                        .currencyCode(CurrencyCode.USD)
                        .value(paypalPayment.plan.getPrice())
                        .build()).description(paypalPayment.plan.getDescription())
                .build());
        // Capture intent with PAY_NOW; the final constructor argument is left null.
        var order = new Order(
                OrderIntent.CAPTURE,
                new AppContext.Builder()
                        .userAction(UserAction.PAY_NOW)
                        .build(),
                purchaseUnits,
                null
        );
        // A null OnOrderCreated is passed, with the cast only choosing the overload. The next step
        // comes through the approve callback.
        createOrderActions.create(order, (CreateOrderActions.OnOrderCreated) null);
    }
}

/*
 * Builds the order that the PayPal SDK asks for when checkout starts. The order has one purchase
 * unit, priced in US dollars from the selected plan and described by it. Its intent is capture,
 * which matches the capture call PaymentApproveHandler makes after the buyer approves.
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
import com.fenlanex.ui.payment.Payment;

import java.util.ArrayList;

public final class PaymentCreateOrder implements CreateOrder {

    public final Payment payment;

    public PaymentCreateOrder(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void create(CreateOrderActions createOrderActions) {
        var purchaseUnits = new ArrayList<PurchaseUnit>();
        // The plan's price goes to the amount builder unchanged. The plan must therefore already
        // hold the value in US dollars, in the form the builder takes.
        purchaseUnits.add(new PurchaseUnit.Builder()
                .amount(new Amount.Builder()
                        .currencyCode(CurrencyCode.USD)
                        .value(payment.plan.getPrice())
                        .build()).description(payment.plan.getDescription())
                .build());
        // PAY_NOW sets the action offered to the buyer, and the list holds exactly one purchase
        // unit. The last constructor argument is left null.
        var order = new Order(
                OrderIntent.CAPTURE,
                new AppContext.Builder()
                        .userAction(UserAction.PAY_NOW)
                        .build(),
                purchaseUnits,
                null
        );
        // No OnOrderCreated listener is given; the cast only picks the overload. The flow
        // continues through the OnApprove callback instead.
        createOrderActions.create(order, (CreateOrderActions.OnOrderCreated) null);
    }
}

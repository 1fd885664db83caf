/*
 * Runs once PayPal has captured an order. It logs the capture result, then records the screen's
 * selected plan as a subscription through the screen's view model and passes the outcome to the
 * screen's handleSuccess.
 */
package app.checkout;

import com.paypal.checkout.order.CaptureOrderResult;
import com.paypal.checkout.order.OnCaptureComplete;
import com.fenlanex.ui.payment.Payment;
import timber.log.Timber;

public final class PaymentCaptureComplete implements OnCaptureComplete {

    public final Payment payment;

    public PaymentCaptureComplete(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void onCaptureComplete(CaptureOrderResult result) {
        Timber.d("CaptureOrderResult: %s", new Object[]{result});
        // The plan id is passed as a string, and the "1" and "paypal" arguments are the same for
        // every capture. The result is observed with the Payment screen as lifecycle owner.
        payment.viewModel.setSubscription(String.valueOf(payment.plan.getId()),
                "1",payment.plan.getName(),
                payment.plan.getDuration(),
                "paypal"
        ).observe(payment, payment::handleSuccess);
    }
}

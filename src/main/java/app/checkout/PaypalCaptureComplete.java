/*
 * Finishes a PayPal checkout on the PaymentPaypal screen. It logs the capture result, then saves
 * the plan as a subscription through that screen's view model and passes the outcome to its
 * handleSuccess.
 */
package app.checkout;

import com.paypal.checkout.order.CaptureOrderResult;
import com.paypal.checkout.order.OnCaptureComplete;
import com.fenlanex.ui.payment.PaymentPaypal;
import timber.log.Timber;

public final class PaypalCaptureComplete implements OnCaptureComplete {

    public final PaymentPaypal paypalPayment;

    public PaypalCaptureComplete(PaymentPaypal paypalPayment) {
        this.paypalPayment = paypalPayment;
    }

    @Override
    public void onCaptureComplete(CaptureOrderResult result) {
        Timber.d("CaptureOrderResult: %s", new Object[]{result});
        // The capture result is only logged. The subscription is built from the plan's id, name
        // and duration, and the screen is the lifecycle owner for the observation.
        paypalPayment.viewModel.setSubscription(String.valueOf(paypalPayment.plan.getId()),
                "1",paypalPayment.plan.getName(),
                paypalPayment.plan.getDuration(),
                "paypal"
        ).observe(paypalPayment, paypalPayment::handleSuccess);
    }
}

/*
 * Does the same approval step as PaymentApproveHandler, but for the PaymentPaypal screen. When the
 * buyer approves, it captures the order and routes the result to PaypalCaptureComplete for that
 * screen.
 */
package app.checkout;

import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;
import com.fenlanex.ui.payment.PaymentPaypal;

public final class PaypalApproveHandler implements OnApprove {

    public final PaymentPaypal paypalPayment;

    public PaypalApproveHandler(PaymentPaypal paypalPayment) {
        this.paypalPayment = paypalPayment;
    }

    @Override
    public void onApprove(Approval approval) {
        approval.getOrderActions().capture(new PaypalCaptureComplete(paypalPayment));
    }
}

/*
 * Turns a buyer's PayPal approval into a capture of that order, and hands the capture result to a
 * PaymentCaptureComplete bound to the same Payment screen.
 */
package app.checkout;

import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;
import com.fenlanex.ui.payment.Payment;

public final class PaymentApproveHandler implements OnApprove {

    public final Payment payment;

    public PaymentApproveHandler(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void onApprove(Approval approval) {
        approval.getOrderActions().capture(new PaymentCaptureComplete(payment));
    }
}

/*
 * Receives the result of a Stripe request for a payment method on the Payment screen. On success
 * it passes the new method's id to processPayment and shows a short confirmation toast. On error
 * it shows the exception message in a short toast.
 */
package app.checkout;

import app.ui.listeners.BufferUtils;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.fenlanex.ui.payment.Payment;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.model.PaymentMethod;

public class PaymentMethodCallback implements ApiResultCallback<PaymentMethod> {
    public final Payment payment;

    public PaymentMethodCallback(Payment local) {
        this.payment = local;
    }

    @Override
    public void onError(Exception e) {
        // Showing the toast is all this callback does on failure, so the user has to start the
        // payment again.
        Toast.makeText(payment,
                BufferUtils.newBuilderWith("Error : ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onSuccess(PaymentMethod result) {
        // Processing is started before the toast is built, so the toast confirms a request that
        // has already been handed on.
        payment.processPayment(result.id);
        Toast.makeText(payment,
                BufferUtils.newBuilderWith("Success : ").append(result.id).toString(), Toast.LENGTH_SHORT)
                .show();
    }
}

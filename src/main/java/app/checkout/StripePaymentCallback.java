/*
 * Handles the result of a Stripe request for a payment method on the PaymentStripe screen. An
 * error is shown as a short toast with the exception message, and a success hands the new payment
 * method's id to processPayment.
 */
package app.checkout;

import app.ui.listeners.BufferUtils;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.fenlanex.ui.payment.PaymentStripe;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.model.PaymentMethod;

public class StripePaymentCallback implements ApiResultCallback<PaymentMethod> {
    public final PaymentStripe stripePayment;

    public StripePaymentCallback(PaymentStripe local) {
        this.stripePayment = local;
    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(stripePayment,
                BufferUtils.newBuilderWith("Error : ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onSuccess(PaymentMethod result) {
        // Unlike PaymentMethodCallback, a success shows no toast here, so any feedback has to come
        // from processPayment.
        stripePayment.processPayment(result.id);
    }
}

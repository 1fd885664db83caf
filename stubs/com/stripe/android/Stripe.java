// Stand-in for Stripe's API client (Stripe SDK not served): no payment service here, so creating a payment method fails unless a test supplies one.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

public class Stripe {
    /**
     * Test-only: when a test sets this, the next createPaymentMethod succeeds with it (and it is
     * cleared). Nothing in the app sets it, so outside tests every attempt fails.
     */
    public static PaymentMethod nextPaymentMethodForTest;

    public final Context context;
    public final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.context = context;
        this.publishableKey = publishableKey;
    }

    /** Answers on the main thread, like the real client. */
    public void createPaymentMethod(PaymentMethodCreateParams params, ApiResultCallback<PaymentMethod> callback) {
        PaymentMethod result = nextPaymentMethodForTest;
        nextPaymentMethodForTest = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onError(new Exception("No payment service is available"));
            }
        });
    }
}

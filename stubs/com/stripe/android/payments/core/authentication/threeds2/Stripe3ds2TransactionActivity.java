// Stand-in for Stripe's Stripe3ds2TransactionActivity (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.payments.core.authentication.threeds2;

import com.stripe.android.payments.PaymentFlowResult;

public class Stripe3ds2TransactionActivity {
    public static void m(Stripe3ds2TransactionActivity activity, PaymentFlowResult.Unvalidated result) {}
}

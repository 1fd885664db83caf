// Stand-in for Stripe's PaymentSheetAddPaymentMethodFragment (Stripe SDK not served): R8-renamed lambda bodies, they do nothing here.
package com.stripe.android.paymentsheet;

import android.view.View;
import com.stripe.android.paymentsheet.ui.GooglePayButton;

public class PaymentSheetAddPaymentMethodFragment {
    public static void p(PaymentSheetAddPaymentMethodFragment fragment, View view) {}

    public static void q(GooglePayButton button, Boolean value) {}
}

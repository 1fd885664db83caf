// Stand-in for Stripe's DeletePaymentMethodDialogFactory (Stripe SDK not served): R8-renamed lambda bodies, they do nothing here.
package com.stripe.android.view;

import android.content.DialogInterface;
import com.stripe.android.model.PaymentMethod;

public class DeletePaymentMethodDialogFactory {
    public static void b(DeletePaymentMethodDialogFactory factory, PaymentMethod paymentMethod, DialogInterface dialog, int which) {}

    public static void c(DeletePaymentMethodDialogFactory factory, PaymentMethod paymentMethod, DialogInterface dialog, int which) {}
}

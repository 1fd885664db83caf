// Stand-in for Stripe's PaymentOptionsActivity (Stripe SDK not served): R8-renamed lambda bodies, they do nothing here.
package com.stripe.android.paymentsheet;

import android.view.View;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

public class PaymentOptionsActivity {
    public static void w(PrimaryButton button, Boolean value) {}

    public static void y(PaymentOptionsActivity activity, PaymentOptionContract.Args args, BaseSheetViewModel.Event event) {}

    public static void z(PaymentOptionsActivity activity, View view) {}
}

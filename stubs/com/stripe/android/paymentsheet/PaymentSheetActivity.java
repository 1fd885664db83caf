// Stand-in for Stripe's PaymentSheetActivity (Stripe SDK not served): R8-renamed lambda bodies, they do nothing here.
package com.stripe.android.paymentsheet;

import android.view.View;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

public class PaymentSheetActivity {
    public static void A(PaymentSheetActivity activity, View view) {}

    public static void B(vj.l_2 sheet, PaymentSheetViewState state) {}

    public static void D(PaymentSheetActivity activity, View view) {}

    public static void E(PaymentSheetActivity activity, Boolean value) {}

    public static void G(PaymentSheetActivity activity, BaseSheetViewModel.Event event) {}

    public static void v(PaymentSheetActivity activity, Boolean value) {}

    public static void w(vj.l_2 sheet, PaymentSheetViewState state) {}
}

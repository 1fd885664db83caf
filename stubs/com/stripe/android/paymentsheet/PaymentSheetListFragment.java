// Stand-in for Stripe's PaymentSheetListFragment (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.paymentsheet;

import com.stripe.android.paymentsheet.databinding.FragmentPaymentsheetPaymentMethodsListBinding;
import com.stripe.android.ui.core.Amount;

public class PaymentSheetListFragment {
    public static void o(FragmentPaymentsheetPaymentMethodsListBinding binding, PaymentSheetListFragment fragment, Amount amount) {}
}

// Stand-in for Stripe's generated FragmentPaymentsheetPaymentMethodsListBinding (Stripe SDK not served): type only.
package com.stripe.android.paymentsheet.databinding;

public class FragmentPaymentsheetPaymentMethodsListBinding {
}

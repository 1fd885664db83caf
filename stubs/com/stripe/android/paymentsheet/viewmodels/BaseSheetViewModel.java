// Stand-in for Stripe's BaseSheetViewModel (Stripe SDK not served): type only.
package com.stripe.android.paymentsheet.viewmodels;

public class BaseSheetViewModel {
    public static class Event {}
}

// Stand-in for Stripe's BaseSheetActivity (Stripe SDK not served): R8-renamed lambda bodies, they do nothing here.
package com.stripe.android.paymentsheet.ui;

import android.view.View;

public class BaseSheetActivity {
    public static void m(BaseSheetActivity activity, Boolean value) {}

    public static void p(BaseSheetActivity activity, Boolean value) {}

    public static void q(BaseSheetActivity activity, View view) {}

    public static void t(BaseSheetActivity activity, Boolean value) {}

    public static void u(BaseSheetActivity activity, View view) {}
}

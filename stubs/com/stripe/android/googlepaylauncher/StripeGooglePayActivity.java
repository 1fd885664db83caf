// Stand-in for Stripe's StripeGooglePayActivity (Stripe SDK not served): R8-renamed lambda bodies, they do nothing here.
package com.stripe.android.googlepaylauncher;

import com.stripe.android.model.ShippingInformation;

public class StripeGooglePayActivity {
    public static void o(StripeGooglePayActivity activity, GooglePayLauncherResult result) {}

    /** The last argument is the app's jj.p_2 at the only call site. */
    public static void p(StripeGooglePayActivity activity, ShippingInformation shippingInformation, Object result) {}
}

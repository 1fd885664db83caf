// Stand-in for Stripe's ShippingMethodAdapter (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.view;

import android.view.View;

public class ShippingMethodAdapter {
    public static void d(ShippingMethodAdapter adapter, ShippingMethodViewHolder holder, View view) {}

    public static class ShippingMethodViewHolder {}
}

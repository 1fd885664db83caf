// Stand-in for Stripe's PaymentMethodsAdapter (Stripe SDK not served): R8-renamed lambda bodies; they do nothing here.
package com.stripe.android.view;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class PaymentMethodsAdapter {
    public static void d(PaymentMethodsAdapter adapter, View view) {}

    /** An accessibility action body; the last argument is the app's accessibility.ViewCommand.Arguments. Not handled here. */
    public static boolean f(PaymentMethodsAdapter adapter, ViewHolder.PaymentMethodViewHolder holder, View view, Object arguments) {
        return false;
    }

    public static void g(PaymentMethodsAdapter adapter, View view) {}

    public static void h(PaymentMethodsAdapter adapter, RecyclerView.ViewHolder holder, View view) {}

    public static class ViewHolder {
        public static class PaymentMethodViewHolder {}
    }
}

// Stand-in for Stripe's AddPaymentMethodListAdapter (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.view;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class AddPaymentMethodListAdapter {
    public static void d(AddPaymentMethodListAdapter adapter, RecyclerView.ViewHolder holder, View view) {}
}

// Stand-in for Stripe's CardDataCollectionFragment (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.paymentsheet.paymentdatacollection;

import com.stripe.android.model.Address;

public class CardDataCollectionFragment {
    public static void m(CardDataCollectionFragment fragment, Address address) {}
}

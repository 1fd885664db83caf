// Stand-in for Stripe's ui-core Amount (Stripe SDK not served): type only.
package com.stripe.android.ui.core;

public class Amount {
}

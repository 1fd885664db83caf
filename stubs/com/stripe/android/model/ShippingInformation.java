// Stand-in for Stripe's ShippingInformation model (Stripe SDK not served): type only.
package com.stripe.android.model;

public class ShippingInformation {
}

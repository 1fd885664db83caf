// Stand-in for Stripe's Address model (Stripe SDK not served): type only.
package com.stripe.android.model;

public class Address {
}

// Stand-in for Stripe's BankStatuses model (Stripe SDK not served): type only.
package com.stripe.android.model;

public class BankStatuses {
}

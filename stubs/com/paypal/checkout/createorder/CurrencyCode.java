// Stand-in for PayPal checkout's CurrencyCode (the served android-sdk 0.8.8 can't be used here).
package com.paypal.checkout.createorder;

public enum CurrencyCode {
    USD
}

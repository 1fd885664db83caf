// Stand-in for Stripe 3DS2's ThreeDS2Button (Stripe SDK not served): type only.
package com.stripe.android.stripe3ds2.views;

public class ThreeDS2Button {
}

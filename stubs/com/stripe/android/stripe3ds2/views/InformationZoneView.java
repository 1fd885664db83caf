// Stand-in for Stripe 3DS2's InformationZoneView (Stripe SDK not served): R8-renamed lambda bodies, they do nothing here.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

public class InformationZoneView {
    public static void b(InformationZoneView zoneView, View view) {}

    public static void c(InformationZoneView zoneView, View view) {}
}

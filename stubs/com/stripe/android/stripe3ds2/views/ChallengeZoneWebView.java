// Stand-in for Stripe 3DS2's ChallengeZoneWebView (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.stripe3ds2.views;

public class ChallengeZoneWebView {
    public static void a(ChallengeZoneWebView webView, String html) {}
}

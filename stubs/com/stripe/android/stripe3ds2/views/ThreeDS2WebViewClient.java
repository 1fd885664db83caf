// Stand-in for Stripe 3DS2's ThreeDS2WebViewClient (Stripe SDK not served): its listener interface only.
package com.stripe.android.stripe3ds2.views;

public class ThreeDS2WebViewClient {
    public interface OnHtmlSubmitListener {
        void onHtmlSubmit(String data);
    }
}

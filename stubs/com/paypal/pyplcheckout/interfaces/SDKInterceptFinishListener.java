// Stand-in for PayPal's pyplcheckout SDKInterceptFinishListener (PayPal SDK internals).
package com.paypal.pyplcheckout.interfaces;

public interface SDKInterceptFinishListener {
    void onSDKInterceptComplete(Status status);
}

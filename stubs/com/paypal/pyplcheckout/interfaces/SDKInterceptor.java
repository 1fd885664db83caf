// Stand-in for PayPal's pyplcheckout SDKInterceptor (PayPal SDK internals).
package com.paypal.pyplcheckout.interfaces;

public interface SDKInterceptor {
    void intercept(Progression progression, SDKInterceptFinishListener listener);
}

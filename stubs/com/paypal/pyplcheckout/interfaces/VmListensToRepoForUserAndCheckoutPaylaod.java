// Stand-in for a PayPal pyplcheckout listener interface under the name the app uses (PayPal SDK internals).
package com.paypal.pyplcheckout.interfaces;

public interface VmListensToRepoForUserAndCheckoutPaylaod {
    void onTaskCompleted();
}

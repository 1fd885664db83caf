// Stand-in for the Appnext SDK (not served here): callback told that an ad was closed.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}

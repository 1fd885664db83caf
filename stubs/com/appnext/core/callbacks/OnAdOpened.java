// Stand-in for the Appnext SDK (not served here): callback told that an ad is on screen.
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}

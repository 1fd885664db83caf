// Stand-in for the Appnext SDK (not served here): callback told that an ad was clicked.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}

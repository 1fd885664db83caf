// Stand-in for the Appnext SDK (not served here): callback told of a load or show error.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}

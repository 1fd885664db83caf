// Stand-in for the Appnext SDK (not served here): callback told that a rewarded video played to its end.
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}

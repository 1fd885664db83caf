// Stand-in for the StartApp SDK (not served here): told that a rewarded video played to its end.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}

// Stand-in for Google Cast's CastStateListener (Cast SDK not served).
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}

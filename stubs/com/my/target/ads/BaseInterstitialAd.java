// Stand-in for the myTarget SDK (not served here): base of its full-screen ads; only the result
// handler the app's merged dispatchers call, which runs no ad.
package com.my.target.ads;

import com.my.target.t2_2;

public abstract class BaseInterstitialAd {
    public void handleResult(t2_2 response, String message) {
    }
}

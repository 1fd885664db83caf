// Stand-in for the myTarget SDK (not served here): native ad; only the internal lambda body (R8
// name) the app's merged dispatchers call, which runs no ad.
package com.my.target.nativeads;

import com.my.target.v2_2;

public class NativeAd {
    public static void a(NativeAd ad, v2_2 response, String message) {
    }
}

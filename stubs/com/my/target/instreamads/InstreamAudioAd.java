// Stand-in for the myTarget SDK (not served here): in-stream audio ad; only the internal lambda
// body (R8 name) the app's merged dispatchers call, which runs no ad.
package com.my.target.instreamads;

import com.my.target.s2_2;

public class InstreamAudioAd {
    public static void a(InstreamAudioAd ad, s2_2 response, String message) {
    }
}

// Stand-in for the myTracker SDK (not served here), an internal class under its R8 name: holder of
// the app-set-id lambda body the app's merged dispatchers call; it does nothing here. The id info
// is taken as Object, since play-services-appset is not on the build.
package com.my.tracker.obfuscated;

public class b_2 {
    public static void a(b_2 target, l0_2 source, Object appSetIdInfo) {
    }
}

// Stand-in for the Ogury SDK (not served here), an internal class under its R8 name: holder of a
// lambda body the app's merged dispatchers call; nothing here runs an ad.
package com.ogury.ed.internal;

public class cp_2 {
    public static void e(cp_2 target, mb_2 source, Object value) {
    }
}

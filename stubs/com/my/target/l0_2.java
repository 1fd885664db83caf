// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of a
// lambda body the app's merged dispatchers call; nothing here runs an ad.
package com.my.target;

public class l0_2 {
    public static void b(l0_2 target, t5_2 value) {
    }
}

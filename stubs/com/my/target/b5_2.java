// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of a
// lambda body the app's merged dispatchers call; nothing here runs an ad.
package com.my.target;

public class b5_2 {
    public static void a(b5_2 target, String value) {
    }
}

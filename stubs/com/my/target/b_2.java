// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of
// lambda bodies the app's merged dispatchers call; nothing here runs an ad.
package com.my.target;

import android.content.Context;

public class b_2 {
    public static void a(b_2 target, q2_2 response, String message) {
    }

    public static void b(b_2 target, l3_2 source, Context context) {
    }
}

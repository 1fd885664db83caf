// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: the SDK's
// logger, reached through the app's outlined string helpers.
package com.my.target;

import android.util.Log;

public class e0_2 {
    public static void a(String message) {
        Log.d("myTarget", message);
    }

    public static void b(String message) {
        Log.e("myTarget", message);
    }
}

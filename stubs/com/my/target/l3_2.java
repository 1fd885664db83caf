// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of a
// lambda body the app's merged dispatchers call; nothing here runs an ad.
package com.my.target;

import android.content.Context;

public class l3_2 {
    public static void a(l3_2 target, Context context) {
    }
}

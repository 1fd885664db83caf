// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of
// lambda bodies the app's merged listeners call; nothing here runs an ad.
package com.my.target;

import android.view.View;

public class n0_2 {
    public static void c(n0_2 target, j2_2 item, View view) {
    }

    public static void d(n0_2 target, View view) {
    }

    public void d(boolean enabled) {
    }
}

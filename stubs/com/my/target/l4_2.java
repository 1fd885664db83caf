// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of
// click lambda bodies the app's merged click listeners call; nothing here runs an ad.
package com.my.target;

import android.view.View;

public class l4_2 {
    public static void a(l4_2 target, View view) {
    }

    public static void b(l4_2 target, e2_2 item, View view) {
    }
}

// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of
// click lambda bodies the app's merged click listeners call; nothing here runs an ad.
package com.my.target;

import android.view.View;

public class d7_2 {
    public static void c(d7_2 target, View view) {
    }

    public static void d(d7_2 target, View view) {
    }
}

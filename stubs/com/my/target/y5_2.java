// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of a
// click lambda body the app's merged click listeners call; nothing here runs an ad.
package com.my.target;

import android.view.View;

public class y5_2 {
    public static void a(y5_2 target, View view) {
    }
}

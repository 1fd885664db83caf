// Stand-in for the Ogury SDK (not served here), an internal class under its R8 name: holder of a
// click lambda body the app's merged click listeners call; nothing here runs an ad.
package com.ogury.ed.internal;

import android.view.View;

public class ag_2 {
    public static void b(ag_2 target, View view) {
    }
}

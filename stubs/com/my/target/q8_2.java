// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of a
// lambda body the app's merged dispatchers call; nothing here runs an ad.
package com.my.target;

import android.content.Context;

import com.my.target.nativeads.banners.NativeBanner;

public class q8_2 {
    public static void a(String url, NativeBanner banner, Context context) {
    }
}

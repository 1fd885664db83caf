// Stand-in for the myTarget SDK (not served here): native banner loader; only the internal lambda
// body (R8 name) the app's merged dispatchers call, which loads nothing.
package com.my.target.nativeads;

import com.my.target.b_2;
import com.my.target.v2_2;

public class NativeBannerAdLoader {
    public static void a(NativeBannerAdLoader loader, b_2 source, v2_2 response, String message) {
    }
}

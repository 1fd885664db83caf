// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of a
// lambda body and of a load-callback interface the app's merged dispatchers implement.
package com.my.target;

import android.content.Context;

public class i_2 {
    public interface c_2 {
        void a(q2_2 response, String message);
    }

    public static void d(i_2 target, l3_2 source, Context context) {
    }
}

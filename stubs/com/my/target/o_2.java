// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of a
// listener interface the app's merged dispatchers implement.
package com.my.target;

import android.content.Context;

public class o_2 {
    public interface c_2 {
        void a(Context context);
    }
}

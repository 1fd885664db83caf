// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of a
// listener interface the app's merged dispatchers implement.
package com.my.target;

public class q6_2 {
    public interface a_2 {
        void a(boolean enabled);
    }
}

// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of a
// load-callback interface the app's merged dispatchers implement.
package com.my.target;

public class s_2 {
    public interface b_2 {
        void a(q2_2 response, String message);
    }
}

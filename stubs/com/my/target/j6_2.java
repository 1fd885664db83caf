// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of a
// lambda body and of a listener interface the app's merged dispatchers implement.
package com.my.target;

public class j6_2 {
    public static class b_2 {
        public interface a_2 {
            void a();
        }
    }

    public static void g(j6_2 target) {
    }
}

// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of a
// lambda body and of two listener interfaces the app's merged dispatchers implement.
package com.my.target;

public class a6_2 {
    public interface d_2 {
        void a();
    }

    public static class e_2 {
        public interface a_2 {
            void a();
        }
    }

    public static void g(a6_2 target) {
    }
}

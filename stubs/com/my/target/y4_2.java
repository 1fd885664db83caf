// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: holder of a
// controller the app's merged dispatchers call; nothing here runs an ad.
package com.my.target;

public class y4_2 {
    public static class f_2 {
        public void a() {
        }
    }
}

// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: a view
// controller whose switch the app's merged dispatchers call; nothing here runs an ad.
package com.my.target;

public class o0_2 {
    public void b(boolean enabled) {
    }
}

// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: a
// controller the app's merged dispatchers call; nothing here runs an ad.
package com.my.target;

public class o4_2 {
    public void k() {
    }
}

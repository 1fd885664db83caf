// Stand-in for the myTracker SDK (not served here), an internal class under its R8 name: holder of
// a lambda body the app's merged dispatchers call; it does nothing here.
package com.my.tracker.obfuscated;

import java.util.List;

public class m_2 {
    public static class b_2 {
    }

    public static void o(m_2 target, b_2 batch, List list) {
    }
}

// Stand-in for the myTracker SDK (not served here), an internal class under its R8 name: holder of
// the attribution lambda body the app's merged dispatchers call; it does nothing here.
package com.my.tracker.obfuscated;

import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;

public class e_2 {
    public static void b(MyTracker.AttributionListener listener, MyTrackerAttribution attribution) {
    }
}

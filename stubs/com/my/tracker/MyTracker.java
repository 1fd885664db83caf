// Stand-in for the myTracker SDK (not served here): only the attribution listener type the app's
// merged dispatchers cast to.
package com.my.tracker;

public class MyTracker {
    public interface AttributionListener {
    }
}

// Stand-in for the myTracker SDK (not served here): an install attribution; never made here.
package com.my.tracker;

public class MyTrackerAttribution {
}

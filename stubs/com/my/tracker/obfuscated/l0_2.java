// Stand-in for the myTracker SDK (not served here), an internal class under its R8 name: a type
// the app's merged dispatchers only cast to.
package com.my.tracker.obfuscated;

public class l0_2 {
}

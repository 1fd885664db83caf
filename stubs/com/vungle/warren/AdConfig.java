// Stand-in for the Vungle SDK (not served here): play options; none are set by the app.
package com.vungle.warren;

public class AdConfig {
}

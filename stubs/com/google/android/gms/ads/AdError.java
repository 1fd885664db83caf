// Stand-in for the AdMob SDK (not served here): an error the SDK reports to the app's callbacks.
package com.google.android.gms.ads;

public class AdError {
}

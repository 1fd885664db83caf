// Stand-in for the AdMob SDK (not served here): a load failure; the stand-in never fails a load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

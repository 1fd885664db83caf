// Stand-in for the AdMob SDK (not served here): banner/native ad listener the app extends.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

// Stand-in for the AdMob SDK (not served here): load callback of a rewarded ad. Not generic, so
// the app's decompiled bridge override onAdLoaded(Object) is reached through the typed one.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
        onAdLoaded((Object) rewardedAd);
    }

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

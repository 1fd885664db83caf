/*
 * Full-screen content callback for the interstitial ad stored on an Analytics instance reached
 * through AdHolder. Dismissal clears the stored ad and loads the next one. A failure to show only
 * clears it, so no reload starts from that path.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAdCallback extends FullScreenContentCallback {
    public final Analytics.AdHolder owner;

    public InterstitialAdCallback(Analytics.AdHolder adHolder) {
        super();
        this.owner = adHolder;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        Analytics.AdHolder holder = this.owner;
        Analytics analytics = holder.analytics;
        // The old ad is cleared before loading starts, so the slot is empty until the new load
        // fills it.
        analytics.interstitialAd = null;
        analytics.loadInterstitialAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // No new load starts here, so after a failure the slot stays empty until something else
        // loads an ad.
        this.owner.analytics.interstitialAd = null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
    }
}

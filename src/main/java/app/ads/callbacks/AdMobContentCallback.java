/*
 * Handles the close of an AdMob interstitial that has been shown. It clears the handler's stored
 * interstitial and then resumes the flow that was waiting on the ad, using the item, position and
 * context kept by the load callback.
 */
package app.ads.callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

/**
 * AdMob full-screen callback.
 */
public class AdMobContentCallback extends FullScreenContentCallback {
    public final AdMobLoadCallback3 loadCallback;

    public AdMobContentCallback(AdMobLoadCallback3 loadCallback) {
        this.loadCallback = loadCallback;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing this first means the shared field no longer points at an ad that has already
        // been dismissed by the time continueAfterAd runs.
        loadCallback.owner.outer.adMobInterstitial = null;
        Timber.d("The ad was dismissed.");
        loadCallback.owner.continueAfterAd(loadCallback.item, loadCallback.position, loadCallback.context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Timber.d("The ad was shown.");
    }
}

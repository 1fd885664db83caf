/*
 * Handles the screen events of a shown AdMob interstitial for a live TV row: showing only logs,
 * while dismissal drops the adapter's ad and plays the media.
 */
package app.ads.callbacks;

import timber.log.Timber;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdMobDismissCallback extends FullScreenContentCallback {
    public final AdMobLoadCallback2 owner;

    public AdMobDismissCallback(AdMobLoadCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Timber.d("The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        owner.adapter.interstitialAd = null;
        Timber.d("The ad was dismissed.");
        LiveTvAdapter.play(owner.adapter, owner.media);
    }
}

package app.ads.callbacks;

import app.logging.AppLogger;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Plays the media once the AdMob interstitial is dismissed.
 */
public class AdMobDismissCallback extends FullScreenContentCallback {
    public final AdMobLoadCallback2 owner;

    public AdMobDismissCallback(AdMobLoadCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        AppLogger.instance.debug("The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        owner.adapter.interstitialAd = null;
        AppLogger.instance.debug("The ad was dismissed.");
        LiveTvAdapter.play(owner.adapter, owner.media);
    }
}

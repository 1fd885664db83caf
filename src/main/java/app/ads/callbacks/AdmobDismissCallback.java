/*
 * Full-screen callback for an AdMob interstitial started from an InterstitialShowCallback. On
 * dismissal it drops the owner's stored ad and plays that callback's media through its host; on
 * show it only logs.
 */
package app.ads.callbacks;

import timber.log.Timber;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Releases the shown AdMob interstitial and plays the media once it is dismissed.
 */
public class AdmobDismissCallback extends FullScreenContentCallback {

    public final InterstitialShowCallback owner;

    public AdmobDismissCallback(InterstitialShowCallback interstitialShowCallback) {
        this.owner = interstitialShowCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears the owner's reference to the finished ad before playback starts.
        this.owner.host.owner.admobInterstitialAd = null;
        Object[] args = new Object[0];
        Timber.d("The ad was dismissed.", args);
        InterstitialShowCallback callback = this.owner;
        callback.host.playMedia(callback.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Object[] args = new Object[0];
        Timber.d("The ad was shown.", args);
    }
}

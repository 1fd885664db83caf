/*
 * Reacts to an AdMob interstitial that is on screen. When the user dismisses it, the callback
 * clears the ad stored on the player activity and plays the media that was waiting behind the ad.
 * Both the player and the media are reached through the load callback that created this one.
 */
package app.player.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;
import timber.log.Timber;

public class AdmobFullScreenCallback extends FullScreenContentCallback {
    /**
     * The load callback that attached this instance; it supplies both the player activity and the
     * media to resume.
     */
    public final AdmobInterstitialLoadCallback owner;

    public AdmobFullScreenCallback(AdmobInterstitialLoadCallback admobInterstitialLoadCallback) {
        this.owner = admobInterstitialLoadCallback;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        // The player drops the ad reference before playback starts again.
        this.owner.player.interstitialAd = null;
        Timber.d("The ad was dismissed.", new Object[0]);
        // This is the only place in this class that starts playback; the shown event only logs.
        this.owner.player.playMedia(this.owner.media);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        Timber.d("The ad was shown.", new Object[0]);
    }
}

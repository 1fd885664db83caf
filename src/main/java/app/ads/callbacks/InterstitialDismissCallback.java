/*
 * Reacts to an AdMob interstitial's full-screen events. On dismissal it clears the adapter's
 * stored ad and opens the quality dialog for the media that the load callback was created with; on
 * show it only logs.
 */
package app.ads.callbacks;

import timber.log.Timber;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialDismissCallback extends FullScreenContentCallback {
    public final AdMobLoadCallback owner;

    public InterstitialDismissCallback(AdMobLoadCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.owner.adMobAd = null;
        Object[] arr = new Object[0];
        Timber.d("The ad was dismissed.", arr);
        AdMobLoadCallback owner = this.owner;
        owner.owner.showQualityDialog(owner.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Object[] arr = new Object[0];
        Timber.d("The ad was shown.", arr);
    }
}

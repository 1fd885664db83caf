/*
 * Reacts to the end of an AdMob interstitial that AdMobInterstitialLoader showed. On dismissal it
 * clears the owning adapter's stored ad and opens the quality dialog for the loader's media, so
 * choosing a quality follows the ad.
 */
package app.ads.callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public class AdMobFullScreenCallback  extends FullScreenContentCallback {

    public final AdMobInterstitialLoader loader;

    public AdMobFullScreenCallback(AdMobInterstitialLoader loader) {
        this.loader = loader;
    }
    @Override
    public void onAdDismissedFullScreenContent() {

        // Cleared first so the adapter keeps no reference to an ad that has already been shown.
        loader.owner.adMobAd = null;

        Object[] args = new Object[0];
        Timber.d("The ad was dismissed.", args);

        InterstitialMediaAdapter.showQualityDialog(loader.owner, loader.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {

        Object[] args = new Object[0];
        Timber.d("The ad was shown.", args);
    }
}

/*
 * Ties a Facebook Audience Network interstitial to InterstitialMediaAdapter. The ad is shown as
 * soon as it loads, and when it is dismissed the adapter's quality dialog opens for the stored
 * media. Errors are ignored, so a failed load never reaches the dialog through this listener.
 */
package app.ads.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.local.entity.Media;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public final InterstitialMediaAdapter owner;
    public final InterstitialAd interstitialAd;
    public final Media media;

    public FacebookInterstitialListener(InterstitialMediaAdapter owner, InterstitialAd interstitialAd, Media media) {
        this.owner = owner;
        this.interstitialAd = interstitialAd;
        this.media = media;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) { }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        InterstitialMediaAdapter.showQualityDialog(owner, media);
    }

    @Override
    public void onError(Ad ad, AdError adError) { }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the InterstitialAd given to the constructor, so it must be the same ad this
        // listener was attached to.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}

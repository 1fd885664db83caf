/*
 * Audience Network interstitial listener tied to one ad object and one media item. The ad it was
 * built with is shown when loading finishes. Dismissing that ad calls the AdRequestHandler's
 * continueWithMedia for the same media, while errors, clicks, impressions and display events do
 * nothing.
 */
package app.ads.callbacks;

import app.ads.callbacks.AdController.AdRequestHandler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.local.entity.Media;

public class FacebookInterstitialListener2 implements InterstitialAdListener {

    public final AdRequestHandler owner;
    public final InterstitialAd ad;
    public final Media media;

    public FacebookInterstitialListener2(
            AdRequestHandler owner, InterstitialAd ad, Media media) {
        this.owner = owner;
        this.ad = ad;

        this.media = media;
    }

    @Override public void onAdLoaded(Ad ad) {
        // Shows the stored field, not the Ad parameter, which shadows the field's name inside this
        // method.
        this.ad.show();
    }
    @Override public void onError(Ad ad, AdError error) {}
    @Override public void onAdClicked(Ad ad) {}
    @Override public void onLoggingImpression(Ad ad) {}
    @Override public void onInterstitialDisplayed(Ad ad) {}
    @Override public void onInterstitialDismissed(Ad ad) {
        owner.continueWithMedia(media);
    }
}
